/*
 * Keeps an ordered list of stickers, where later entries draw above earlier ones, and hit-tests
 * them in reverse so a touch lands on the visible top. A gesture runs down, move, up. Down selects
 * a sticker and notifies the listener. Each move shifts the selected sticker's matrix by the
 * finger's step since the previous event. Up reports a finished drag only if a move happened. A
 * listener must be set before any sticker is touched, because down and up call it directly.
 */
package frames.photoframe.birthdayframe.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Sticker;

/**
 * The sticker layer over the photo: draws its stickers in order, each through its matrix. A touch
 * picks the topmost sticker under the finger and a drag moves it; nothing reacts while locked.
 */
public class StickerView extends FrameLayout {
    /**
     * Draw order is list order; the last element is on top and wins hit tests.
     */
    public List<Sticker> stickers = new ArrayList<>();
    /**
     * The sticker that MOVE events translate; set by addSticker or by a touch, and null before
     * either.
     */
    public Sticker handlingSticker;
    public boolean locked;
    private boolean constrained;
    private OnStickerOperationListener listener;
    /**
     * The finger position of the previous event. Every event updates it, so each MOVE translates
     * by the step since the last event, not since DOWN.
     */
    private float lastX, lastY;
    /**
     * Whether the current gesture produced any MOVE; it decides whether UP reports a finished
     * drag.
     */
    private boolean moved;

    public interface OnStickerOperationListener {
        void onStickerSelected(Sticker sticker);

        void onStickerUnselected(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default; without this call the stickers would never be
        // drawn.
        setWillNotDraw(false);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** When on, a dragged sticker is kept inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    /** Adds the sticker centred in the view and makes it the handled one. */
    public void addSticker(Sticker sticker) {
        // Resets the matrix to a pure translation: a 200x100 sticker in a 1000x800 view gets (400,
        // 350). Before layout the view's size is 0, so the sticker lands up and to the left of the
        // origin.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.getMatrix());
            // Mirrors the sticker about its own centre inside its matrix space, so the flip does
            // not move it.
            if (sticker.isFlipped())
                canvas.scale(-1, 1, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
            sticker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                Sticker touched = null;
                for (int i = stickers.size() - 1; i >= 0 && touched == null; i--) {
                    if (bounds(stickers.get(i)).contains(x, y))
                        touched = stickers.get(i);
                }
                // Returning false on a miss declines the gesture, so its later MOVE and UP events
                // are not delivered here.
                if (touched == null)
                    return false;
                if (handlingSticker != null && handlingSticker != touched)
                    listener.onStickerUnselected(handlingSticker);
                handlingSticker = touched;
                listener.onStickerSelected(touched);
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker != null) {
                    handlingSticker.getMatrix().postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        RectF r = bounds(handlingSticker);
                        // Pushes the sticker back by its overshoot: in a 1000 px wide view, a
                        // right edge at 1030 moves it 30 px left. When both edges overflow, as for
                        // a sticker wider than the view, the left edge wins.
                        handlingSticker.getMatrix().postTranslate(
                                r.left < 0 ? -r.left : r.right > getWidth() ? getWidth() - r.right : 0,
                                r.top < 0 ? -r.top : r.bottom > getHeight() ? getHeight() - r.bottom : 0);
                    }
                    moved = true;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (moved && handlingSticker != null)
                    listener.onStickerDragFinished(handlingSticker);
                moved = false;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Maps the sticker's local rectangle through its matrix. For a rotated or scaled matrix the
     * result is the enclosing axis-aligned box. The flip is about the centre, so it does not
     * change the box.
     */
    private static RectF bounds(Sticker sticker) {
        RectF rect = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().mapRect(rect);
        return rect;
    }
}
