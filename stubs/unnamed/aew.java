// Stand-in for the ad SDK's unified native ad, under the name the app uses (not rebuilt; no ad loads here). See README.
package unnamed;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class aew {

    /** Told when a unified native ad has loaded. */
    public interface a {
        void a(aew ad);
    }

    /** Headline. */
    public abstract String a();

    /** Images. */
    public abstract List<aen.b> b();

    /** Body. */
    public abstract String c();

    /** Icon, or null. */
    public abstract aen.b d();

    /** Call to action. */
    public abstract String e();

    /** Store, or null. */
    public abstract String h();

    /** Price, or null. */
    public abstract String i();

    public abstract VideoController j();
}
