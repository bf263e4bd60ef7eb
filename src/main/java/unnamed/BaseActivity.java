package unnamed;

import android.support.v7.app.AppCompatActivity;

/** The editor's base: an AppCompat activity, for its action bar and support fragments. */
public class BaseActivity extends AppCompatActivity {
}
