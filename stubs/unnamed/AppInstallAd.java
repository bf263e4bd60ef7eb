// Stand-in for the ad SDK's app-install native ad (not rebuilt; no ad loads here). See README.
package unnamed;

import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;

public abstract class AppInstallAd {

    public interface OnAdLoadedListener {
        void onAdLoaded(AppInstallAd ad);
    }

    public abstract CharSequence getHeadline();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract NativeAd.Image getIcon();

    public abstract List<NativeAd.Image> getImages();
}
