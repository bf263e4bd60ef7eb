package frames.photoframe.birthdayframe;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import frames.photoframe.birthdayframe.gallery.BirthdayCustomeGalleryActivity;
import frames.photoframe.birthdayframe.splash.BirthdayFirstActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.AppConfig;
import unnamed.TextFragment;

/** The steps the tests take through the app, from its launcher, against the TestServer. */
public final class AppSteps {

    /** Starts the service and clears the static state an earlier test left. */
    public static void reset() throws Exception {
        TestServer.start();
        TestServer.overrides().clear();
        BirthdayFirstActivity.featuredApps.clear();
        BirthdayFirstActivity.allApps.clear();
        AppConfig.categories.clear();
        AppConfig.categoryItems = new ArrayList<>();
        AppConfig.fromGallery = false;
        TextFragment.font = null;
        TextFragment.hasBackground = false;
        TextFragment.textOpacity = TextFragment.backgroundOpacity = 100;
        TextFragment.shadowRadius = 0;
        BirthdayEditActivity.downloadId = 0;
        online(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The user granted them at an earlier launch; the permission test takes them back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    public static void online(boolean on) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Runs the main looper until done holds, while background threads work; fails after 10 s. */
    public static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The item's view at position, after laying the grid out. */
    public static View item(RecyclerView view, int position) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view.getLayoutManager().findViewByPosition(position);
    }

    /** A single tap on the item at position, as a finger would give it. */
    public static void tap(RecyclerView view, int position) {
        View item = item(view, position);
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the launcher and waits for its three loads. */
    public static BirthdayFirstActivity launch() throws Exception {
        BirthdayFirstActivity launcher = Robolectric.buildActivity(BirthdayFirstActivity.class).setup().get();
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return BirthdayFirstActivity.featuredApps.size() == 8 && AppConfig.categories.size() == 2
                        && AppConfig.categoryItems.size() == 3;
            }
        });
        return launcher;
    }

    /** Starts the launcher offline: nothing loads. */
    public static BirthdayFirstActivity launchOffline() {
        online(false);
        BirthdayFirstActivity launcher = Robolectric.buildActivity(BirthdayFirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /** A photo in DCIM, filled with color. */
    public static File photo(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.close();
        return file;
    }

    /** Starts the activity that from started last, which must be a cls. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Launcher, Start, a tap on the first photo of the gallery: the editor, as the app opens it. */
    public static BirthdayEditActivity openEditor() throws Exception {
        photo("first.jpg", 0xFFFF0000);
        BirthdayFirstActivity launcher = launch();
        launcher.findViewById(R.id.start).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final BirthdayCustomeGalleryActivity gallery = next(launcher, BirthdayCustomeGalleryActivity.class);
        tap((RecyclerView) gallery.findViewById(R.id.recycler_view), 0);
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(gallery).peekNextStartedActivity() != null;
            }
        });
        return next(gallery, BirthdayEditActivity.class);
    }
}
