// Stand-in for the download library the app used (not served): one file to download.
package unnamed;

import android.net.Uri;

public class DownloadTask {
    public enum Priority { NORMAL }

    public final Uri uri;
    /** Set by DownloadManager.enqueue. */
    public int id;
    public Uri destination;
    public Priority priority;
    public DownloadOptions options;
    public Object tag;
    public DownloadCallback listener;

    public DownloadTask(Uri uri) {
        this.uri = uri;
    }
}
