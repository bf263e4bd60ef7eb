// Stand-in for the request library's queue, under the name the app uses. The only served Volley
// (com.mcxiaoke.volley 1.0.19) needs Apache HTTP classes that Android 15 lacks, so this small queue
// runs each request on its own thread and delivers the result on the main thread. See README.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

public class jm {
    private static jm queue;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized jm a(Context context) {
        if (queue == null) {
            queue = new jm();
        }
        return queue;
    }

    public void a(final jj request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JSONArray response = new JSONArray(request.fetch());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.listener.a(response);
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            request.errorListener.a(new ix(e));
                        }
                    });
                }
            }
        }).start();
    }
}
