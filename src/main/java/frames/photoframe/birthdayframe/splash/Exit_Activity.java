/*
 * Two buttons decide. One finishes this activity and every activity below it in the same task; the
 * other finishes only this one and reveals whatever started it.
 */
package frames.photoframe.birthdayframe.splash;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import frames.photoframe.birthdayframe.R;

/**
 * Asks whether to leave: "Yes" closes the whole app, "No" goes back to the launcher.
 */
public class Exit_Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes the whole stack of this task, not just this screen.
                finishAffinity();
            }
        });
        findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
