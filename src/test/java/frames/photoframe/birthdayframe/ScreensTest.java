/*
 * Robolectric tests that drive the app's screens: the exit prompt, the list of saved creations,
 * the share screen and the photo gallery. Each test starts from the state cleared in setUp, clicks
 * a view to open a screen, gets that screen from its caller with next, and checks its RecyclerView
 * grid, its result, or the static fields (AppConfig.savedPath, savedUri, fromGallery and
 * BirthdayCustomeGalleryActivity.selectedPath) that carry the chosen file from one screen to the
 * next. Photos are written to the emulated external storage with fixed modification times, so the
 * tests can check newest-first order.
 */
package frames.photoframe.birthdayframe;

import static frames.photoframe.birthdayframe.AppSteps.launch;
import static frames.photoframe.birthdayframe.AppSteps.launchOffline;
import static frames.photoframe.birthdayframe.AppSteps.next;
import static frames.photoframe.birthdayframe.AppSteps.online;
import static frames.photoframe.birthdayframe.AppSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import frames.photoframe.birthdayframe.creation.Creation_Activity;
import frames.photoframe.birthdayframe.creation.Share_activity;
import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.splash.BirthdayFirstActivity;
import frames.photoframe.birthdayframe.splash.Exit_Activity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Records which activity called finishAffinity, which Robolectric treats as a plain finish. */
    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        /**
         * Static so the test can read it after the click. It is cleared in setUp, so null means no
         * activity has called finishAffinity in this test.
         */
        static Activity ended;

        @Implementation
        protected void finishAffinity() {
            // realActivity is the activity this shadow wraps, so the recorded value names the
            // exact screen that ended the app.
            ended = realActivity;
            super.finishAffinity();
        }
    }

    @Before
    public void setUp() throws Exception {
        // AppSteps and the shadow keep static state. Without clearing it, a value left by an
        // earlier test could break assertNull after the No click.
        AppSteps.reset();
        AffinityShadow.ended = null;
    }

    private static RecyclerView grid(Activity activity) {
        // Every list screen checked here keeps its items in a RecyclerView with id recycler_view,
        // and the cast relies on that.
        return (RecyclerView) activity.findViewById(R.id.recycler_view);
    }

    /** A photo named name in dir, last modified at time. */
    private static File photo(File dir, String name, long time) throws Exception {
        // The folder may not exist on fresh storage. The file AppSteps.photo writes is then moved
        // into it, and its time is set because the screens list files newest first.
        dir.mkdirs();
        File file = new File(dir, name);
        AppSteps.photo(name, 0xFF00FF00).renameTo(file);
        file.setLastModified(time);
        return file;
    }

    @Test
    @Config(shadows = AffinityShadow.class)
    public void exitYesEndsTheAppAndNoClosesOnlyTheExitScreen() {
        BirthdayFirstActivity launcher = launchOffline();
        launcher.onBackPressed();
        Exit_Activity exit = next(launcher, Exit_Activity.class);
        // No must close only the exit screen: it finishes, but finishAffinity is never called.
        exit.findViewById(R.id.no).performClick();
        assertTrue(exit.isFinishing());
        assertNull(AffinityShadow.ended);

        // A second Back opens a new exit screen, so Yes is checked on a fresh instance.
        launcher.onBackPressed();
        exit = next(launcher, Exit_Activity.class);
        exit.findViewById(R.id.yes).performClick();
        // Yes ends the app through finishAffinity, called on the exit screen itself.
        assertSame(exit, AffinityShadow.ended);
    }

    @Test
    public void creationListsTheSavedImagesNewestFirstAndATapOpensItsShareScreen() throws Exception {
        BirthdayFirstActivity launcher = launchOffline();
        launcher.findViewById(R.id.creation).performClick();
        // Before anything is saved, the creation list is empty.
        assertEquals(0, grid(next(launcher, Creation_Activity.class)).getAdapter().getItemCount());

        File dir = new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolderName);
        // a.jpg gets 2e9 ms and b.jpg 1e9 ms, so a.jpg must sit at position 0.
        File newer = photo(dir, "a.jpg", 2000000000L);
        photo(dir, "b.jpg", 1000000000L);
        // The screen is opened again so that its list is read after the files exist.
        launcher.findViewById(R.id.creation).performClick();
        Creation_Activity creation = next(launcher, Creation_Activity.class);
        assertEquals(2, grid(creation).getAdapter().getItemCount());
        tap(grid(creation), 0);
        // The tap passes the picked file through savedPath and savedUri, the same fields the share
        // test checks.
        assertEquals(newer.getPath(), AppConfig.savedPath);
        assertEquals(Uri.fromFile(newer), AppConfig.savedUri);
        next(creation, Share_activity.class);
    }

    @Test
    public void shareShowsTheSavedImageAndSendsItThroughTheChooser() throws Exception {
        BirthdayEditActivity editor = AppSteps.openEditor();
        online(false);
        // Save writes the picture and fills AppConfig.savedPath and savedUri before it opens the
        // share screen.
        editor.findViewById(R.id.bsave).performClick();
        Share_activity share = next(editor, Share_activity.class);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) share.findViewById(R.id.share_image)).getDrawable();
        // The image shown must match, pixel for pixel, the file that was saved.
        assertTrue(BitmapFactory.decodeFile(AppConfig.savedPath).sameAs(shown.getBitmap()));

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT. Its stream is the saved image's
        // Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(AppConfig.savedUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void galleryListsThePhotosUnderDcimAndPicturesNewestFirstAndReturnsATapToTheEditor() throws Exception {
        BirthdayFirstActivity launcher = launch();
        launcher.findViewById(R.id.start).performClick();
        // Running the main looper lets the work posted by the Start click finish before the
        // gallery is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, grid(next(launcher, BirthdayCustomeGalleryActivity.class)).getAdapter().getItemCount());

        BirthdayEditActivity editor = AppSteps.openEditor();
        // openEditor's picked photo gets 1e9 ms and b.png in Pictures/sub gets 2e9 ms. So b.png
        // comes first, and subfolders are searched.
        new File(BirthdayCustomeGalleryActivity.selectedPath).setLastModified(1000000000L);
        File newer = photo(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "sub"), "b.png", 2000000000L);
        // notes.txt is the newest file (3e9 ms) but is not a photo. The count of 2 below shows it
        // is left out.
        photo(newer.getParentFile(), "notes.txt", 3000000000L);
        online(false);
        editor.findViewById(R.id.bgallary).performClick();
        BirthdayCustomeGalleryActivity gallery = next(editor, BirthdayCustomeGalleryActivity.class);
        assertEquals(2, grid(gallery).getAdapter().getItemCount());
        tap(grid(gallery), 0);
        assertEquals(newer.getPath(), BirthdayCustomeGalleryActivity.selectedPath);
        // The pick comes back to the editor as RESULT_OK, and the gallery closes.
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        assertTrue(gallery.isFinishing());

        // Left without a pick, a later open from Start goes to the editor again.
        editor.findViewById(R.id.bgallary).performClick();
        // Back without a pick must leave AppConfig.fromGallery false.
        next(editor, BirthdayCustomeGalleryActivity.class).onBackPressed();
        assertFalse(AppConfig.fromGallery);
    }
}
