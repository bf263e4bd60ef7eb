// Stand-in for the download library the app used (not served): download events, on the main thread.
package unnamed;

public interface DownloadCallback {
    void onDownloadStart(DownloadTask task);

    void onDownloadComplete(DownloadTask task);

    void onDownloadFailed(DownloadTask task);
}
