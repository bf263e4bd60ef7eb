// Stand-in for the download library the app used (not served): downloads each enqueued task over
// HTTP on its own thread and reports to the task's listener, if it has one, on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

public class DownloadManager {
    public static final int STATUS_RUNNING = 4;
    public static final int STATUS_NOT_FOUND = 64;

    private static int lastId;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Ids of unfinished tasks; only touched on the main thread. */
    private final Set<Integer> running = new HashSet<Integer>();

    /** threadPoolSize is ignored: every download gets its own thread. */
    public DownloadManager(int threadPoolSize) {
    }

    public int enqueue(final DownloadTask task) {
        task.id = ++lastId;
        final int id = task.id;
        running.add(id);
        // Posted, so the caller has stored the returned id before the listener checks it
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (task.listener != null) task.listener.onDownloadStart(task);
            }
        });
        new Thread() {
            @Override
            public void run() {
                final boolean ok = download(task);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        running.remove(id);
                        if (task.listener == null) {
                            return;
                        }
                        if (ok) {
                            task.listener.onDownloadComplete(task);
                        } else {
                            task.listener.onDownloadFailed(task);
                        }
                    }
                });
            }
        }.start();
        return id;
    }

    public int getStatus(int id) {
        return running.contains(id) ? STATUS_RUNNING : STATUS_NOT_FOUND;
    }

    private static boolean download(DownloadTask task) {
        File file = new File(task.destination.getPath());
        try {
            file.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(task.uri.toString()).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return false;
                }
                InputStream in = connection.getInputStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                return true;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            file.delete();
            return false;
        }
    }
}
