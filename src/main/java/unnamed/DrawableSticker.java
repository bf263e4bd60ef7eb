/*
 * Adapts a Drawable to Sticker: the size comes from the drawable's intrinsic dimensions, and
 * drawing is delegated to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** An image sticker: the drawable at its intrinsic size. */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds are set once here; the sticker's matrix, not these bounds, places it on the view.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
