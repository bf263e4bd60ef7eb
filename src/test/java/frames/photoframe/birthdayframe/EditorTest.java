/*
 * Robolectric tests of the photo editor. Each test reaches the editor through AppSteps.openEditor:
 * the launcher, then the gallery, then a tap on a red first photo. The shared state is reset
 * before every test. Small helpers find views by position, render views or stickers to bitmaps so
 * pixels can be checked, and send touch events straight to the StickerView to add, pick and drag
 * stickers. The tests cover the photo and frame setup, the brightness bar, text stickers, saving
 * and sharing with and without a network or mounted storage, back handling and the gallery button.
 */
package frames.photoframe.birthdayframe;

import static frames.photoframe.birthdayframe.AppSteps.next;
import static frames.photoframe.birthdayframe.AppSteps.online;
import static frames.photoframe.birthdayframe.AppSteps.openEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import frames.photoframe.birthdayframe.creation.Share_activity;
import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.stickerview.StickerView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

import unnamed.AppConfig;
import unnamed.FilterView;
import unnamed.Sticker;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @Before
    public void setUp() throws Exception {
        // Restarts the server, clears the static app state and grants permissions, so no test
        // depends on what an earlier one left behind.
        AppSteps.reset();
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so effects posted by a click are in place
        // before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap draw(View view) {
        // Renders at the view's laid-out size. A view that has not been laid out has width 0, and
        // createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Draws the sticker at its own size and scans every pixel for an exact match. Blended
     * antialiased edges rarely match, so this finds solid areas such as a background.
     */
    private static boolean has(Sticker sticker, int color) {
        Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void click(BirthdayEditActivity editor, int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    /** The text panel's page at position, after a tap on its tab. */
    private static ViewGroup page(BirthdayEditActivity editor, int position) {
        ((ViewGroup) editor.findViewById(R.id.viewpagertextsticker)).getChildAt(position).performClick();
        // Tapping the tab shows that page. Idling lets its fragment create the view that
        // getPage(position).getView() then returns.
        idle();
        return (ViewGroup) ((FragmentPagerItemAdapter) editor.textPager.getAdapter()).getPage(position).getView();
    }

    private static View option(BirthdayEditActivity editor, int position, int row, int index) {
        // Rows are the page's direct children and options are each row's children, so (1, 0, 2) is
        // the third option in the first row of the second page.
        return ((ViewGroup) page(editor, position).getChildAt(row)).getChildAt(index);
    }

    /** Types text in the open panel and taps Done. */
    private static void done(BirthdayEditActivity editor, String text) {
        // Done is found as the second child of the text field's grandparent, so this helper
        // depends on that layout nesting.
        editor.textEditor.setText(text);
        ((ViewGroup) editor.textEditor.getParent().getParent()).getChildAt(1).performClick();
    }

    private static TextSticker addText(BirthdayEditActivity editor, String text) {
        click(editor, R.id.btext);
        done(editor, text);
        // The new sticker is read from the end of the list, which is where the second text test
        // finds its second sticker.
        return (TextSticker) editor.stickerView.stickers.get(editor.stickerView.stickers.size() - 1);
    }

    private static RectF box(Sticker sticker) {
        // Maps the sticker's own 0..width by 0..height rectangle through its matrix, which gives
        // its on-screen bounds after any drag.
        RectF box = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.getMatrix().mapRect(box);
        return box;
    }

    private static void touch(StickerView view, int action, float x, float y) {
        // Down time and event time are both now. The tests here depend only on each event's action
        // and position.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A finger put on the sticker's centre and moved by (dx, dy). */
    private static void drag(StickerView view, Sticker sticker, float dx, float dy) {
        // Starting at the centre of the mapped box keeps the touch inside the sticker even after
        // earlier moves.
        float x = box(sticker).centerX(), y = box(sticker).centerY();
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_MOVE, x + dx, y + dy);
        touch(view, MotionEvent.ACTION_UP, x + dx, y + dy);
    }

    @Test
    public void theEditorShowsThePhotoTheChosenFrameAndASquareSaveArea() throws Exception {
        BirthdayEditActivity editor = openEditor();
        // The chosen photo becomes 1000 × 1000, although AppSteps writes it as a 40 × 30 JPEG.
        assertEquals(1000, AppConfig.currentBitmap.getWidth());
        assertEquals(1000, AppConfig.currentBitmap.getHeight());
        FilterView photo = (FilterView) ((ViewGroup) editor.findViewById(R.id.rlchange3454)).getChildAt(0);
        int pixel = draw(photo).getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // The centre pixel must be close to the pure red that openEditor's first photo was filled
        // with.
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 15);

        // AppConfig holds three frame image paths, the second ending in frame2.png, and every file
        // decodes to a bitmap 200 px wide.
        assertEquals(3, AppConfig.imagePaths.size());
        assertTrue(AppConfig.imagePaths.get(1).endsWith("frame2.png"));
        for (String path : AppConfig.imagePaths) {
            assertEquals(200, BitmapFactory.decodeFile(path).getWidth());
        }
        BitmapDrawable frame = (BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable();
        // The frame's corner pixel is this exact colour. The save test later looks for the same
        // colour in the saved image's corner.
        assertEquals(0xFF43A047, frame.getBitmap().getPixel(0, 0));

        ViewGroup.LayoutParams square = editor.findViewById(R.id.savelayout123).getLayoutParams();
        int screen = editor.getResources().getDisplayMetrics().widthPixels;
        // The save area is a square whose side equals the screen width.
        assertEquals(screen, square.width);
        assertEquals(screen, square.height);
    }

    @Test
    public void brightnessButtonTogglesItsPanelAndTheBarLightensOrDarkensThePhoto() throws Exception {
        BirthdayEditActivity editor = openEditor();
        View panel = editor.findViewById(R.id.rlbritness);
        click(editor, R.id.bbritness);
        // The same button shows the panel and then hides it. Hidden means INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(editor, R.id.bbritness);
        assertEquals(View.INVISIBLE, panel.getVisibility());

        View photo = ((ViewGroup) editor.findViewById(R.id.rlchange3454)).getChildAt(0);
        SeekBar bar = (SeekBar) editor.findViewById(R.id.sk_britness);
        int normal = draw(photo).getPixel(10, 10);
        // Progress 510 brightens the pixel, so its green rises above the unchanged value. Progress
        // 0 darkens it, so its red falls.
        bar.setProgress(510);
        assertTrue(Color.green(draw(photo).getPixel(10, 10)) > Color.green(normal));
        bar.setProgress(0);
        assertTrue(Color.red(draw(photo).getPixel(10, 10)) < Color.red(normal));
    }

    @Test
    public void textWithTheChosenFontColourOpacityBackgroundAndShadowBecomesASticker() throws Exception {
        BirthdayEditActivity editor = openEditor();
        click(editor, R.id.btext);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textFullLayout).getVisibility());
        // Opening the text panel also shows the soft keyboard.
        assertTrue(shadowOf((InputMethodManager) editor.getSystemService(Context.INPUT_METHOD_SERVICE))
                .isSoftInputVisible());
        // Options are picked by page, row and index: a font on page 1, a colour on page 2 with its
        // opacity bar at 50, and two options on page 3. As the asserts below show, those page-3
        // options give a black shadow and a red background.
        option(editor, 1, 0, 2).performClick();
        option(editor, 2, 0, 4).performClick();
        ((SeekBar) page(editor, 2).getChildAt(2)).setProgress(50);
        option(editor, 3, 0, 3).performClick();
        option(editor, 3, 1, 2).performClick();
        done(editor, "Hi");
        TextSticker sticker = (TextSticker) editor.stickerView.stickers.get(0);
        assertEquals("Hi", sticker.text);
        assertSame(Typeface.MONOSPACE, sticker.paint.getTypeface());
        // The chosen colour and the opacity bar are combined into a single paint colour.
        assertEquals(0x800000FF, sticker.paint.getColor());
        assertEquals(Color.BLACK, sticker.paint.getShadowLayerColor());
        assertTrue(sticker.paint.getShadowLayerRadius() > 0);
        assertTrue(has(sticker, Color.RED));

        // A different option in page 3's second row gives the next sticker a different background
        // colour. After Done the panel is GONE.
        click(editor, R.id.btext);
        option(editor, 3, 1, 0).performClick();
        done(editor, "Yo");
        assertTrue(has(editor.stickerView.stickers.get(1), 0xFFFFCA28));
        assertEquals(View.GONE, editor.findViewById(R.id.textFullLayout).getVisibility());
    }

    @Test
    public void emptyTextAddsNothingAndATouchedTextStickerIsEditedInPlace() throws Exception {
        BirthdayEditActivity editor = openEditor();
        StickerView view = editor.stickerView;
        TextSticker sticker = addText(editor, "Hi");
        click(editor, R.id.btext);
        // Done with empty text closes the panel without adding a sticker.
        done(editor, "");
        assertEquals(1, view.stickers.size());
        assertEquals(View.GONE, editor.textLayout.getVisibility());

        // A touch down on an existing text sticker reopens the panel with that sticker's text.
        // Done then changes that sticker instead of adding a new one.
        touch(view, MotionEvent.ACTION_DOWN, box(sticker).centerX(), box(sticker).centerY());
        assertEquals(View.VISIBLE, editor.textLayout.getVisibility());
        assertEquals("Hi", editor.textEditor.getText().toString());
        done(editor, "Bye");
        assertEquals(1, view.stickers.size());
        assertEquals("Bye", sticker.text);
    }

    @Test
    public void stickersAreSelectedAndDraggedExceptWhileLockedBySave() throws Exception {
        BirthdayEditActivity editor = openEditor();
        StickerView view = editor.stickerView;
        TextSticker a = addText(editor, "A"), b = addText(editor, "B");
        RectF start = box(a);
        // b starts at a's position and was added later, so a touch on their shared centre selects
        // b, and b's top moves down by 80.
        drag(view, b, 0, 80);
        assertSame(b, view.handlingSticker);
        assertEquals(start.top + 80, box(b).top, 0.01);
        // A 1000 px drag down is clamped so the sticker's bottom stops at the view's bottom edge.
        // The 20 px move to the left applies in full.
        drag(view, a, -20, 1000);
        assertSame(a, view.handlingSticker);
        assertEquals(start.left - 20, box(a).left, 0.01);
        assertEquals(view.getHeight(), box(a).bottom, 0.01);

        online(false);
        // After a save, drags leave the sticker's box unchanged.
        click(editor, R.id.bsave);
        start = box(a);
        drag(view, a, 0, -50);
        assertEquals(start, box(a));
        // A pause and resume unlock dragging again, so the next 50 px drag up moves the sticker.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(editor);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(editor);
        drag(view, a, 0, -50);
        assertEquals(start.top - 50, box(a).top, 0.01);
    }

    @Test
    public void saveWritesTheSaveAreaAndSharesItAfterTheInterstitial() throws Exception {
        BirthdayEditActivity editor = openEditor();
        editor.findViewById(R.id.bsave).performClick();
        // Clicking save writes the file at once, into saveFolderName under external storage.
        File file = new File(AppConfig.savedPath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolderName), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        // The saved image is as big as the save area in both directions, with the frame colour at
        // the corner and the red photo at the centre.
        int side = editor.findViewById(R.id.savelayout123).getWidth();
        assertEquals(side, saved.getWidth());
        assertEquals(side, saved.getHeight());
        assertEquals(0xFF43A047, saved.getPixel(1, 1));
        assertTrue(Color.red(saved.getPixel(side / 2, side / 2)) > 240);
        // The first broadcast is a media scan request whose data is the saved file's URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());

        // Sharing waits for the interstitial: nothing has started at the click. After idling, the
        // started intent's flags are exactly FLAG_ACTIVITY_CLEAR_TOP, and next() checks that it
        // targets Share_activity.
        assertNull(shadowOf(editor).getNextStartedActivity());
        idle();
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, shadowOf(editor).peekNextStartedActivity().getFlags());
        next(editor, Share_activity.class);
    }

    @Test
    public void offlineSaveSharesDirectlyAndUnmountedStorageOnlyShowsTheDialog() throws Exception {
        BirthdayEditActivity editor = openEditor();
        // Offline, save starts Share_activity straight away. Deleting the file leaves the folder
        // empty for the check below.
        online(false);
        editor.findViewById(R.id.bsave).performClick();
        next(editor, Share_activity.class);
        File saved = new File(AppConfig.savedPath);
        assertTrue(saved.delete());

        // With storage unmounted, save only shows a dialog. Its OK button dismisses it, and no
        // file is written and no activity started.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        click(editor, R.id.bsave);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.external_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, saved.getParentFile().list().length);
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void backClosesTheTextPanelFirstThenFinishes() throws Exception {
        BirthdayEditActivity editor = openEditor();
        click(editor, R.id.btext);
        // Back first hides the text panel and keeps the activity running. The back image then
        // finishes the activity.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.textLayout.getVisibility());
        assertFalse(editor.isFinishing());
        editor.findViewById(R.id.img_back).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void galleryButtonOpensTheGalleryForAPhotoAfterTheInterstitial() throws Exception {
        BirthdayEditActivity editor = openEditor();
        // The brightness panel is opened first so the test can check that the gallery button hides
        // it.
        click(editor, R.id.bbritness);
        // fromGallery is set at the click. The gallery is opened for result, with request code
        // 101, only once the looper runs the interstitial's answer.
        editor.findViewById(R.id.bgallary).performClick();
        assertTrue(AppConfig.fromGallery);
        assertNull(shadowOf(editor).getNextStartedActivity());
        idle();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, started.requestCode);
        assertEquals(BirthdayCustomeGalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(View.INVISIBLE, editor.findViewById(R.id.rlbritness).getVisibility());

        // Offline, the gallery is opened for result at the click itself.
        online(false);
        editor.findViewById(R.id.bgallary).performClick();
        assertEquals(101, shadowOf(editor).getNextStartedActivityForResult().requestCode);
    }
}
