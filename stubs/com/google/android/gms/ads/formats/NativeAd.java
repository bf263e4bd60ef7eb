// Stand-in for the ad SDK's native ad asset types (not rebuilt). See README.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public final class NativeAd {

    /** An image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
