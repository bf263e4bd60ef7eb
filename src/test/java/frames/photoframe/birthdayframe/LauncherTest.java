/*
 * Robolectric tests of the launcher activity against the TestServer. They check the three loads at
 * launch (featured apps, frame categories and frame items), the caches those loads write, and how
 * each button behaves online and offline. Online, several buttons start their activity only after
 * the interstitial answers on the looper. Other tests cover permission requests and denials, the
 * store version check driven through reflection, the network receiver that reloads missing data
 * after the connection returns, and failed or malformed fetches that leave the lists empty and
 * write no cache.
 */
package frames.photoframe.birthdayframe;

import static frames.photoframe.birthdayframe.AppSteps.idleUntil;
import static frames.photoframe.birthdayframe.AppSteps.item;
import static frames.photoframe.birthdayframe.AppSteps.launch;
import static frames.photoframe.birthdayframe.AppSteps.launchOffline;
import static frames.photoframe.birthdayframe.AppSteps.next;
import static frames.photoframe.birthdayframe.AppSteps.online;
import static frames.photoframe.birthdayframe.AppSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import frames.photoframe.birthdayframe.creation.Creation_Activity;
import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.splash.BirthdayFirstActivity;
import frames.photoframe.birthdayframe.splash.Exit_Activity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Before
    public void setUp() throws Exception {
        // Restarts the server, clears the static lists and restores connectivity, storage and
        // permissions before each test.
        AppSteps.reset();
    }

    private static SharedPreferences prefs(BirthdayFirstActivity launcher) {
        // The launcher's caches are kept in the default shared preferences under the AppConfig
        // keys, which the frame-parse test checks directly.
        return PreferenceManager.getDefaultSharedPreferences(launcher);
    }

    @Test
    public void launchLoadsFramesCategoriesAndFeaturedAppsAndCachesThem() throws Exception {
        BirthdayFirstActivity launcher = launch();
        RecyclerView grid = (RecyclerView) launcher.findViewById(R.id.recycler_view);
        // The grid shows 8 featured apps, while allApps holds at least 10, because index 9 exists.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("Selfie Camera", ((TextView) item(grid, 7).findViewById(R.id.app_name)).getText().toString());
        assertEquals("Age Calculator", BirthdayFirstActivity.allApps.get(9).appName);
        // Category and frame URLs come out as AppConfig.serverUrl followed by the file's path.
        assertEquals("4", AppConfig.categories.get(1).type);
        assertEquals(AppConfig.serverUrl + "stickers.zip", AppConfig.categories.get(1).url);
        assertEquals(AppConfig.serverUrl + "frames/frame3.png", AppConfig.categoryItems.get(2).frameImage);
        // All four lists are cached: 3 frame items, the categories, the 8 featured apps and all 10
        // apps under the grid-back key.
        assertEquals(3, BirthdayFirstActivity.readCachedAppCategories(launcher, AppConfig.categoryItemsKey).size());
        assertEquals("4", BirthdayFirstActivity.readCachedCategories(launcher, AppConfig.categoriesKey).get(1).type);
        assertEquals(8, BirthdayFirstActivity.readCachedApps(launcher, BirthdayFirstActivity.appListMainKey).size());
        assertEquals(10, BirthdayFirstActivity.readCachedApps(launcher, BirthdayFirstActivity.appGridBackKey).size());
        // No ad fills, so the native ad's placeholder stays empty.
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.fl_adplaceholder)).getChildCount());
        // The icons arrive off the main thread.
        final ImageView icon = (ImageView) item(grid, 0).findViewById(R.id.app_icon);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return icon.getDrawable() != null;
            }
        });
    }

    @Test
    public void tapOnAFeaturedAppOpensItsLinkOnlineAndToastsOffline() throws Exception {
        BirthdayFirstActivity launcher = launch();
        // Online, a tap on the third app opens its link with ACTION_VIEW.
        tap((RecyclerView) launcher.findViewById(R.id.recycler_view), 2);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(AppConfig.serverUrl + "apps.html#app3", intent.getDataString());

        // Offline, a relaunch shows the first-eight cache.
        BirthdayFirstActivity.featuredApps.clear();
        // featuredApps is cleared first, so anything in the grid must come from the cache.
        launcher = launchOffline();
        RecyclerView grid = (RecyclerView) launcher.findViewById(R.id.recycler_view);
        assertEquals(8, grid.getAdapter().getItemCount());
        // The first cached app is Photo Collage. Offline, a tap on it shows a toast and starts
        // nothing.
        assertEquals("Photo Collage", ((TextView) item(grid, 0).findViewById(R.id.app_name)).getText().toString());
        tap(grid, 0);
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void startOpensTheGalleryOnlyWithBothCaches() throws Exception {
        // On a first launch offline, neither cache exists, so start only shows a toast.
        BirthdayFirstActivity launcher = launchOffline();
        launcher.findViewById(R.id.start).performClick();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Online, through the interstitial, which answers no fill.
        online(true);
        launcher = launch();
        launcher.findViewById(R.id.start).performClick();
        // Nothing starts at the click. The gallery starts once idling delivers the interstitial's
        // answer.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        next(launcher, BirthdayCustomeGalleryActivity.class);

        // After an online launch both caches exist, so offline start opens the gallery straight
        // away.
        online(false);
        launcher.findViewById(R.id.start).performClick();
        next(launcher, BirthdayCustomeGalleryActivity.class);
    }

    @Test
    public void creationAndBackGoThroughTheInterstitialOnlineAndDirectlyOffline() throws Exception {
        // Online, both creation and back start their activity only after the looper is idled.
        BirthdayFirstActivity launcher = launch();
        launcher.findViewById(R.id.creation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        next(launcher, Creation_Activity.class);
        launcher.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        next(launcher, Exit_Activity.class);

        // Offline, creation and back start their activity at once, with no idling.
        online(false);
        launcher.findViewById(R.id.creation).performClick();
        next(launcher, Creation_Activity.class);
        launcher.onBackPressed();
        next(launcher, Exit_Activity.class);
    }

    @Test
    public void missingPermissionsAreRequestedAndADenialAsksAgainUnlessItWasForGood() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        BirthdayFirstActivity launcher = launchOffline();
        // The request object is kept so later results can be checked for whether a new request
        // replaced it.
        Object request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(1, shadowOf(launcher).getLastRequestedPermission().requestCode);
        String[] permissions = shadowOf(launcher).getLastRequestedPermission().requestedPermissions;
        // Only CAMERA was denied. The launcher asks with request code 1 and lists CAMERA at index
        // 2.
        assertEquals(Manifest.permission.CAMERA, permissions[2]);

        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        // The user can still be asked, so a CAMERA denial makes a new request and shows no toast.
        launcher.onRequestPermissionsResult(1, permissions, new int[]{0, 0, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotSame(request, shadowOf(launcher).getLastRequestedPermission());
        request = shadowOf(launcher).getLastRequestedPermission();
        // Denied with "don't ask again": the app stops asking.
        shadowOf(launcher.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        launcher.onRequestPermissionsResult(1, permissions, new int[]{0, 0, PackageManager.PERMISSION_DENIED});
        assertSame(request, shadowOf(launcher).getLastRequestedPermission());
        // PERMISSION_GRANTED is 0, so this result grants all three. The earlier results differed
        // only in the CAMERA entry.
        launcher.onRequestPermissionsResult(1, permissions, new int[]{PackageManager.PERMISSION_GRANTED, 0, 0});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the version check's result step as if the store page had shown storeVersion. */
    private static void versionCheck(BirthdayFirstActivity launcher, String storeVersion) throws Exception {
        // Builds the inner task with installed version 1.0 and sets its private latestVersion
        // field. It then calls onPostExecute, found by its Object parameter, with null, so no
        // store page is fetched.
        BirthdayFirstActivity.PlayStoreVersionTask task = launcher.new PlayStoreVersionTask("1.0", launcher);
        Field latest = task.getClass().getDeclaredField("latestVersion");
        latest.setAccessible(true);
        latest.set(task, storeVersion);
        Method onPostExecute = task.getClass().getDeclaredMethod("onPostExecute", Object.class);
        onPostExecute.setAccessible(true);
        onPostExecute.invoke(task, (Object) null);
    }

    @Test
    public void aNewerStoreVersionShowsTheUpdateDialog() throws Exception {
        BirthdayFirstActivity launcher = launchOffline();
        // Store version 1.0 equals the installed version, so no dialog appears.
        versionCheck(launcher, "1.0");
        assertNull(ShadowDialog.getLatestDialog());

        // Store version 1.1 is higher. The dialog cannot be cancelled; Update opens the market
        // page and Later dismisses the dialog.
        versionCheck(launcher, "1.1");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.txt_update).performClick();
        assertEquals("market://details?id=frames.photoframe.birthdayframe",
                shadowOf(launcher).getNextStartedActivity().getDataString());
        dialog.findViewById(R.id.txt_later).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateOpensTheStoreOnlineAndToastsOffline() {
        BirthdayFirstActivity launcher = launchOffline();
        // Offline, rate shows a toast and opens nothing.
        launcher.findViewById(R.id.rate).performClick();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(launcher).getNextStartedActivity());

        online(true);
        launcher.findViewById(R.id.rate).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals("market://details?id=frames.photoframe.birthdayframe", intent.getDataString());
        // Online, the market intent carries exactly these three flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT, intent.getFlags());
    }

    @Test
    public void privacyPolicyOpensOnlyOnline() {
        BirthdayFirstActivity launcher = launchOffline();
        // Offline, the privacy policy link opens nothing. Online, it opens privacy.html under
        // serverUrl.
        launcher.findViewById(R.id.privacy_policy).performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());

        online(true);
        launcher.findViewById(R.id.privacy_policy).performClick();
        assertEquals(AppConfig.serverUrl + "privacy.html", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void aReturningConnectionReloadsWhatIsMissingFourSecondsLater() throws Exception {
        BirthdayFirstActivity launcher = launchOffline();
        online(true);
        launcher.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The reload runs 4 s after the broadcast. After 3.9 s of looper time, plus real time for
        // any background work, nothing has loaded. Another 0.1 s reaches 4 s, and then all three
        // lists fill.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppConfig.categories.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BirthdayFirstActivity.featuredApps.size() == 8 && AppConfig.categories.size() == 2
                        && AppConfig.categoryItems.size() == 3;
            }
        });
    }

    /** The launcher's network receivers that are registered now. */
    private static int networkReceivers() {
        // Counts the registered receivers that are instances of the launcher's NetworkReceiver
        // class.
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof BirthdayFirstActivity.NetworkReceiver) {
                count++;
            }
        }
        return count;
    }

    @Test
    public void aConnectionChangeWhileTheLoadsRunStartsNoSecondLoadAndTheReceiverGoesWithTheLauncher() throws Exception {
        // The latch is published as the testserver.gate system property and counted down in
        // finally, so it is released even if an assertion fails. The broadcast and its 4 s delay
        // happen while the latch is still closed.
        CountDownLatch gate = new CountDownLatch(1);
        System.getProperties().put("testserver.gate", gate);
        ActivityController<BirthdayFirstActivity> controller;
        try {
            controller = Robolectric.buildActivity(BirthdayFirstActivity.class).setup();
            // Setup registers exactly one network receiver.
            assertEquals(1, networkReceivers());
            controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        } finally {
            System.getProperties().remove("testserver.gate");
            gate.countDown();
        }
        // Half a second after the loads complete, the lists hold exactly 8, 10 and 2 entries, so
        // no second load added to them.
        idleUntil(() -> BirthdayFirstActivity.featuredApps.size() == 8 && AppConfig.categoryItems.size() == 3);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(8, BirthdayFirstActivity.featuredApps.size());
        assertEquals(10, BirthdayFirstActivity.allApps.size());
        assertEquals(2, AppConfig.categories.size());
        // Destroying the launcher unregisters its receiver.
        controller.destroy();
        assertEquals(0, networkReceivers());
    }

    @Test
    public void failedFetchesLeaveTheListsEmptyAndWriteNoCache() throws Exception {
        // With null overrides for all three JSON paths, the launch is expected to leave every list
        // empty and write no cache.
        TestServer.overrides().put("/apps.json", null);
        TestServer.overrides().put("/categories.json", null);
        TestServer.overrides().put("/frames.json", null);
        BirthdayFirstActivity launcher = Robolectric.buildActivity(BirthdayFirstActivity.class).setup().get();
        // There is no list size to poll for, so the test waits a fixed 1.5 s of real time before
        // idling.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(BirthdayFirstActivity.featuredApps.isEmpty());
        assertTrue(AppConfig.categories.isEmpty());
        assertTrue(AppConfig.categoryItems.isEmpty());
        assertNull(BirthdayFirstActivity.readCachedApps(launcher, BirthdayFirstActivity.appListMainKey));
        assertNull(BirthdayFirstActivity.readCachedCategories(launcher, AppConfig.categoriesKey));
    }

    @Test
    public void aFrameEntryMissingAFieldStopsParsingAndWritesNoCache() throws Exception {
        // The first frame has every field, the second lacks most of them and the third has only an
        // id. Parsing keeps the first and stops, so exactly one frame item loads.
        TestServer.overrides().put("/frames.json", "[{\"id\":\"1\",\"category_name\":\"a\",\"main_thumb_image\":\"t\","
                + "\"small_thumb_image\":\"t\",\"banner_image\":\"b\",\"frame_image\":\"f\",\"flag\":\"0\"},"
                + "{\"id\":\"2\",\"category_name\":\"a\"},{\"id\":\"3\"}]");
        final BirthdayFirstActivity launcher = Robolectric.buildActivity(BirthdayFirstActivity.class).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppConfig.categoryItems.size() == 1 && AppConfig.categories.size() == 2;
            }
        });
        assertEquals("f", AppConfig.categoryItems.get(0).frameImage);
        // The frame items, whose parse stopped early, are not cached, while the categories, which
        // come from their own file, still are.
        assertFalse(prefs(launcher).contains(AppConfig.categoryItemsKey));
        assertTrue(prefs(launcher).contains(AppConfig.categoriesKey));
    }
}
