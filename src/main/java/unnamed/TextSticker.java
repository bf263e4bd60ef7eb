/*
 * Draws text as a sticker. refresh() lays the text out centred in a StaticLayout as wide as its
 * widest line, then sizes the sticker to that layout plus padding on every side. draw() stretches
 * the optional background over the whole box and then paints the layout inset by the padding.
 * After changing text or text size, call refresh() before reading the size or drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * A text sticker: its text (one or more lines, centred) in its paint, over an optional background
 * stretched behind it. refresh() sizes it to the text; setTypeface refreshes too.
 */
public class TextSticker extends Sticker {
    public String text = "";
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private Drawable background;
    private StaticLayout layout;
    private int width, height;

    public TextSticker(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(32 * density);
        paint.setColor(Color.WHITE);
        padding = Math.round(8 * density);
        refresh();
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
        refresh();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setShadow(float dx, float dy, float radius, int color) {
        paint.setShadowLayer(radius, dx, dy, color);
    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    public void refresh() {
        int textWidth = (int) Math.ceil(Layout.getDesiredWidth(text, paint));
        // The layout width is at least 1, so empty text, whose desired width is 0, still lays out.
        // The sticker is then 2 × padding wide.
        layout = new StaticLayout(text, paint, Math.max(textWidth, 1), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
        width = textWidth + 2 * padding;
        height = layout.getHeight() + 2 * padding;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }
        // Save and restore keep the padding shift from leaking into the caller's canvas.
        canvas.save();
        canvas.translate(padding, padding);
        layout.draw(canvas);
        canvas.restore();
    }
}
