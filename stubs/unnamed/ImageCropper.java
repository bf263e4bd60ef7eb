// Stand-in for the crop library the app used (not served): starts CropActivity, which writes the
// whole source image to the destination in the chosen format.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public class ImageCropper {
    static final String EXTRA_SOURCE = "unnamed.ImageCropper.Source";
    static final String EXTRA_OUTPUT = "unnamed.ImageCropper.Output";
    static final String EXTRA_FORMAT = "unnamed.ImageCropper.Format";
    public static final int REQUEST_CROP = 69;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private ImageCropper(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static ImageCropper of(Uri source, Uri destination) {
        return new ImageCropper(source, destination);
    }

    public ImageCropper withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_OUTPUT, destination);
        intent.putExtra(EXTRA_FORMAT, options.format);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped image's Uri from a result intent, or null. */
    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(EXTRA_OUTPUT);
    }

    public static class Options {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        /** No crop UI here: the whole frame is kept. */
        public void setFreeStyleCrop() {
        }

        public void setHideBottomControls() {
        }
    }
}
