package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

/** Something the sticker view shows: drawn at (0,0)-(width,height), placed on the view by its matrix. */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private boolean flipped;

    public Matrix getMatrix() {
        return matrix;
    }

    public void setFlipped(boolean flipped) {
        this.flipped = flipped;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);
}
