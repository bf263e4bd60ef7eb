// Stand-in for the download library the app used (not served): per-download options, none used.
package unnamed;

public class DownloadOptions {
}
