// Stand-in for the ad SDK (not rebuilt): a native ad loader that never fills. See README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import unnamed.AppInstallAd;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /** Reports "no fill" on the main thread, as an interstitial does; no ad reaches the loaded-listeners. */
    public void loadAd(AdRequest request) {
        InterstitialAd ad = new InterstitialAd(null);
        ad.setAdListener(listener);
        ad.loadAd(request);
    }

    public static final class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder forAppInstallAd(AppInstallAd.OnAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
