/*
 * Robolectric tests of the editor's Sticker button and of its change-photo flow. The Sticker
 * button downloads an archive from the test server into files/stickerall, unpacks it into
 * temp1/stickers and shows the stickers in a dialog grid. Changing the photo goes through the
 * gallery (request 101) and a crop screen (request 69) before the editor's bitmap and view are
 * replaced. download taps the button, waits until the editor's download id is no longer known to
 * its DownloadManager, and returns the first dialog shown after the tap. One test replaces
 * RxJava's io scheduler, so tearDown restores it after every test.
 */
package frames.photoframe.birthdayframe;

import static frames.photoframe.birthdayframe.AppSteps.idleUntil;
import static frames.photoframe.birthdayframe.AppSteps.openEditor;
import static frames.photoframe.birthdayframe.AppSteps.photo;
import static frames.photoframe.birthdayframe.AppSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.stickerview.StickerView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.CropActivity;
import unnamed.DownloadManager;
import unnamed.DrawableSticker;
import unnamed.FilterView;
import unnamed.Sticker;

@RunWith(RobolectricTestRunner.class)
public class StickerPackAndCropTest {

    @Before
    public void setUp() throws Exception {
        AppSteps.reset();
    }

    /** Taps the Sticker button and waits for the download it starts; returns that download's dialog. */
    private static Dialog download(BirthdayEditActivity editor) throws Exception {
        // The dialog count is taken before the tap, so get(shown) returns the first dialog this
        // tap opened, not one left from earlier.
        int shown = ShadowDialog.getShownDialogs().size();
        editor.findViewById(R.id.bcamera).performClick();
        idleUntil(() -> BirthdayEditActivity.downloadManager.getStatus(BirthdayEditActivity.downloadId) == DownloadManager.STATUS_NOT_FOUND);
        return ShadowDialog.getShownDialogs().get(shown);
    }

    @After
    public void tearDown() {
        // Without this reset, the io scheduler handler set in one test would carry into the next
        // test.
        RxJavaPlugins.reset();
    }

    @Test
    public void stickerButtonDownloadsThePackThenAddsTheTappedStickerFromItsGrid() throws Exception {
        BirthdayEditActivity editor = openEditor();
        File all = new File(editor.getFilesDir(), "stickerall"), set = new File(all, "temp1/stickers");
        // With no connection, the button shows a toast and creates no sticker folder.
        AppSteps.online(false);
        editor.findViewById(R.id.bcamera).performClick();
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertFalse(all.exists());

        AppSteps.online(true);
        // Work sent to the background is held back, as a slow device would hold it.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(command -> { }));
        Dialog progress = download(editor);
        assertTrue(progress instanceof ProgressDialog);
        // The progress dialog is dismissed once the download ends.
        assertFalse(progress.isShowing());
        // The saved archive must have the same length as the file the test server sends.
        assertEquals(new File("stubs/server/stickers.zip").length(), new File(all, "stickers.zip").length());
        // The pack is unpacked before its grid opens.
        Dialog grid = ShadowDialog.getLatestDialog();
        assertTrue(grid.isShowing());
        // The paths are listed in name order, so position 2 in the grid is gift.png.
        assertEquals(Arrays.asList(set + "/balloon.png", set + "/cake.png", set + "/gift.png", set + "/star.png"),
                AppConfig.stickerPaths);
        RecyclerView items = (RecyclerView) grid.findViewById(R.id.rl_stickers_item);
        assertEquals(4, items.getAdapter().getItemCount());
        tap(items, 2);
        assertFalse(grid.isShowing());
        Sticker sticker = ((StickerView) editor.findViewById(R.id.sticker_view)).stickers.get(0);
        assertTrue(sticker instanceof DrawableSticker);
        // The sticker is drawn into a 64×64 bitmap. Its centre pixel must match gift.png at the
        // same point, which shows the tapped item became the sticker.
        Bitmap drawn = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        assertEquals(BitmapFactory.decodeFile(set + "/gift.png").getPixel(32, 32), drawn.getPixel(32, 32));

        // Later taps open the unpacked set without a download.
        editor.findViewById(R.id.bcamera).performClick();
        // Each tap builds a new grid dialog from the unpacked folder.
        assertNotSame(grid, ShadowDialog.getLatestDialog());
        items = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_stickers_item);
        tap(items, 0);
        // Adding a second sticker keeps the first, so the view holds two.
        assertEquals(2, ((StickerView) editor.findViewById(R.id.sticker_view)).stickers.size());
    }

    @Test
    public void anArchiveThatIsNoZipLeavesNoSet() throws Exception {
        // The override serves this 9-character text in place of the archive.
        TestServer.overrides().put("/stickers.zip", "not a zip");
        BirthdayEditActivity editor = openEditor();
        Dialog progress = download(editor);
        File all = new File(editor.getFilesDir(), "stickerall");
        // 9 bytes is the length of "not a zip", so the override's body was saved as it was sent.
        assertEquals(9, new File(all, "stickers.zip").length());
        assertFalse(new File(all, "temp1/stickers").exists());
        // No grid dialog opens after a failed unpack, so the progress dialog stays the latest one.
        assertSame(progress, ShadowDialog.getLatestDialog());
    }

    @Test
    public void changePhotoCropsThePickedPhotoIntoTheEditorAndACropWithoutOutputKeepsThePhoto() throws Exception {
        File second = photo("second.jpg", 0xFF0000FF);
        // Older than openEditor's photo, so the gallery shows it second.
        second.setLastModified(1000);
        BirthdayEditActivity editor = openEditor();
        ViewGroup box = (ViewGroup) editor.findViewById(R.id.rlchange3454);
        View shown = box.getChildAt(0);
        // These references are kept so later checks can tell whether a crop replaced the bitmap or
        // the view.
        Bitmap current = AppConfig.currentBitmap;
        editor.findViewById(R.id.bgallary).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        // Robolectric does not start the gallery from the editor, so the gallery is built from the
        // pick intent.
        BirthdayCustomeGalleryActivity gallery = Robolectric.buildActivity(BirthdayCustomeGalleryActivity.class,
                pick.intent).setup().get();
        // Position 1 is second.jpg, because it is older than openEditor's photo.
        tap((RecyclerView) gallery.findViewById(R.id.recycler_view), 1);
        assertTrue(gallery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());
        // The result carries no data, so the editor must find the pick elsewhere; the gallery test
        // shows it in BirthdayCustomeGalleryActivity.selectedPath.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, null);
        IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);

        // A cancelled crop, and an OK result whose intent has no output, must both leave the
        // bitmap and the view unchanged.
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);
        shadowOf(editor).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertSame(current, AppConfig.currentBitmap);
        assertSame(shown, box.getChildAt(0));

        // CropActivity is run on the crop intent, and its real result code and data are passed
        // back to the editor.
        CropActivity cropper = Robolectric.buildActivity(CropActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The cropped bitmap is 1000×1000.
        assertEquals(1000, AppConfig.currentBitmap.getWidth());
        assertEquals(1000, AppConfig.currentBitmap.getHeight());
        // Its centre is compared with a pixel of second.jpg, showing that the new bitmap comes
        // from the picked file.
        assertEquals(BitmapFactory.decodeFile(second.getPath()).getPixel(20, 15), AppConfig.currentBitmap.getPixel(500, 500));
        // The old child view is replaced by a new FilterView showing the cropped photo.
        assertTrue(box.getChildAt(0) instanceof FilterView);
        assertNotSame(shown, box.getChildAt(0));
    }
}
