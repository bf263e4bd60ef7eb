package unnamed;

import android.net.Uri;

/** Where the camera writes its photo when external storage is not mounted: the app's own files. */
public class CaptureConfig {
    public static Uri fallbackUri = Uri.parse("file:///data/data/frames.photoframe.birthdayframe/files/temp_photo.jpg");
}
