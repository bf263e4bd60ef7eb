package frames.photoframe.birthdayframe.creation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import frames.photoframe.birthdayframe.R;

import unnamed.AppConfig;

/**
 * Shows the image at AppConfig.savedPath and shares AppConfig.savedUri through the app chooser.
 */
public class Share_activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        // Read the size first; a side above 1024 px is decoded at a reduced sample size (the
        // decoder rounds it down to a power of 2, and 0 or 1 means full size).
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AppConfig.savedPath, options);
        options.inSampleSize = Math.max(options.outWidth, options.outHeight) / 1024;
        options.inJustDecodeBounds = false;
        ((ImageView) findViewById(R.id.share_image)).setImageBitmap(BitmapFactory.decodeFile(AppConfig.savedPath, options));

        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, AppConfig.savedUri);
                startActivity(Intent.createChooser(share, "Share Image"));
            }
        });
    }
}
