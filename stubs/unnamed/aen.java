// Stand-in for the ad SDK's native ad asset types, under the name the app uses (not rebuilt). See README.
package unnamed;

import android.graphics.drawable.Drawable;

public final class aen {

    /** An image asset. */
    public abstract static class b {
        public abstract Drawable a();
    }
}
