/*
 * Lists the files in the save folder under external storage, orders them by last-modified time
 * with the newest first, and shows their paths in a three-column grid. A tap stores the chosen
 * file's path and a file Uri in AppConfig's static fields and then starts the share screen, which
 * reads those fields back. The fields must therefore be set before startActivity, as they are
 * here.
 */
package frames.photoframe.birthdayframe.creation;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import frames.photoframe.birthdayframe.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.AppConfig;
import unnamed.RecyclerItemClickListener;
import unnamed.StickerAdapter;

/**
 * Grid of the images the editor saved, newest first. A tap opens that image in Share_activity.
 */
public class Creation_Activity extends Activity {

    /**
     * Filled once in onCreate and shared by the adapter and the tap handler, so a position
     * reported by the grid indexes the same list the adapter drew.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creation);

        // listFiles gives null when the folder does not exist yet, and the grid stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConfig.saveFolderName).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Comparing b before a gives descending order: a file modified at 2000 ms
                    // sorts ahead of one modified at 1000 ms.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            for (File file : files) {
                paths.add(file.getPath());
            }
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(new StickerAdapter(this, paths));
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                File file = new File(paths.get(position));
                AppConfig.savedPath = file.getPath();
                AppConfig.savedUri = Uri.fromFile(file);
                startActivity(new Intent(Creation_Activity.this, Share_activity.class));
            }
        }));
    }
}
