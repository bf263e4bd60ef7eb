package frames.photoframe.birthdayframe.gallery;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import frames.photoframe.birthdayframe.BirthdayEditActivity;
import frames.photoframe.birthdayframe.R;
import frames.photoframe.birthdayframe.splash.BirthdayFirstActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import unnamed.AppCategoryItem;
import unnamed.AppConfig;
import unnamed.RecyclerItemClickListener;
import unnamed.StickerAdapter;

/**
 * Grid of the photos under DCIM and Pictures, newest first. Opened from the editor, a tap returns
 * the photo through selectedPath. Opened from the launcher, a tap loads the photo, fetches the
 * catalogue's frames and starts the editor.
 */
public class BirthdayCustomeGalleryActivity extends Activity {

    /** The picked photo, read by the editor; "" means nothing was picked. */
    public static String selectedPath = "";
    private final ArrayList<String> paths = new ArrayList<>();
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Cleared so that leaving without a tap reports nothing picked, not an earlier pick.
        selectedPath = "";
        progressDialog = new ProgressDialog(this);

        ArrayList<File> photos = new ArrayList<>();
        findPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), photos);
        findPhotos(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photos);
        Collections.sort(photos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File photo : photos) {
            paths.add(photo.getPath());
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(new StickerAdapter(this, paths));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPath = paths.get(position);
                if (AppConfig.fromGallery) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    AppConfig.currentBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(selectedPath, options), 1000, 1000, true);
                    progressDialog.show();
                    progressDialog.setMessage("Please Wait....");
                    progressDialog.setCancelable(false);
                    new FrameTask().execute();
                }
            }
        }));
    }

    @Override
    public void onBackPressed() {
        // Left without a pick: the editor sets the flag again for its next visit, and an open
        // from Start must not return to an editor.
        AppConfig.fromGallery = false;
        super.onBackPressed();
    }

    /** Adds the .jpg, .jpeg and .png files under dir, at any depth; a missing dir adds nothing. */
    private static void findPhotos(File dir, ArrayList<File> photos) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                findPhotos(file, photos);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                photos.add(file);
            }
        }
    }

    /**
     * Downloads each catalogue frame not yet in files/frames, then makes the local paths, in
     * catalogue order, AppConfig.imagePaths and starts the editor. A failed frame keeps its path.
     */
    final class FrameTask extends AsyncTask<Void, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(Void... params) {
            ArrayList<String> framePaths = new ArrayList<>();
            File dir = new File(getFilesDir(), "frames");
            dir.mkdirs();
            for (AppCategoryItem item : BirthdayFirstActivity.readCachedAppCategories(BirthdayCustomeGalleryActivity.this, AppConfig.categoryItemsKey)) {
                File file = new File(dir, Uri.parse(item.frameImage).getLastPathSegment());
                framePaths.add(file.getPath());
                if (!file.exists()) {
                    try (InputStream in = new URL(item.frameImage).openStream();
                         FileOutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int count;
                        while ((count = in.read(buffer)) != -1) {
                            out.write(buffer, 0, count);
                        }
                    } catch (IOException e) {
                        // A partial file would pass for a finished download next time.
                        file.delete();
                    }
                }
            }
            return framePaths;
        }

        @Override
        protected void onPostExecute(ArrayList<String> framePaths) {
            progressDialog.dismiss();
            AppConfig.imagePaths = framePaths;
            startActivity(new Intent(BirthdayCustomeGalleryActivity.this, BirthdayEditActivity.class));
        }
    }
}
