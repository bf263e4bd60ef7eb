// Stand-in for the ad SDK's native ad types (not rebuilt). See README.
package unnamed;

import android.graphics.drawable.Drawable;

public final class NativeAd {

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
