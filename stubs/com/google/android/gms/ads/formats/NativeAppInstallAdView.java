// Stand-in for the ad SDK (not rebuilt): the view of an app-install native ad. See README.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppInstallAd;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(AppInstallAd ad) {
    }
}
