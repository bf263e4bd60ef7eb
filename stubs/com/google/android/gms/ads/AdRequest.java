// Stand-in for the ad SDK (not rebuilt): an ad request carries nothing here. See README.
package com.google.android.gms.ads;

public final class AdRequest {
    /** The SDK's "no fill" error code: every request here ends with it. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
