// Stand-in for the ad SDK's unified native ad (not rebuilt; no ad loads here). See README.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class UnifiedNativeAd {

    /** Told when a unified native ad has loaded. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    public abstract String getHeadline();

    public abstract List<NativeAd.Image> getImages();

    public abstract String getBody();

    /** Null when the ad has no icon. */
    public abstract NativeAd.Image getIcon();

    public abstract String getCallToAction();

    /** Null when the ad names no store. */
    public abstract String getStore();

    /** Null when the ad has no price. */
    public abstract String getPrice();

    public abstract VideoController getVideoController();
}
