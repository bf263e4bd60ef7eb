package frames.photoframe.birthdayframe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import frames.photoframe.birthdayframe.splash.BirthdayFirstActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppConfig;
import unnamed.AppItem;

/**
 * The app's start, outside the normal test run (README): launches the launcher activity against
 * the service at AppConfig.serverUrl, waits for its loads and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        Robolectric.buildActivity(BirthdayFirstActivity.class).setup();
        for (int i = 0; i < 200 && (BirthdayFirstActivity.featuredApps.isEmpty()
                || AppConfig.categories.isEmpty() || AppConfig.categoryItems.isEmpty()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Launcher at " + AppConfig.serverUrl + " shows these featured apps:");
        for (AppItem app : BirthdayFirstActivity.featuredApps) {
            System.out.println("  " + app.appName);
        }
        System.out.println("Categories loaded: " + AppConfig.categories.size());
        System.out.println("Frames loaded: " + AppConfig.categoryItems.size());
    }
}
