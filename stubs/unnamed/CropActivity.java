// Stand-in for the crop library's crop screen (not served): no UI, it "crops" the full frame by
// decoding the source and writing it to the destination file, then finishes with the result.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri source = intent.getParcelableExtra(ImageCropper.EXTRA_SOURCE);
        Uri output = intent.getParcelableExtra(ImageCropper.EXTRA_OUTPUT);
        Bitmap.CompressFormat format = (Bitmap.CompressFormat) intent.getSerializableExtra(ImageCropper.EXTRA_FORMAT);
        setResult(RESULT_CANCELED);
        try {
            Bitmap bitmap;
            InputStream in = getContentResolver().openInputStream(source);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (bitmap != null) {
                OutputStream out = new FileOutputStream(output.getPath());
                try {
                    if (bitmap.compress(format, 100, out)) {
                        setResult(RESULT_OK, new Intent().putExtra(ImageCropper.EXTRA_OUTPUT, output));
                    }
                } finally {
                    out.close();
                }
            }
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
