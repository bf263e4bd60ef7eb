/*
 * Binds each AppItem's name directly and loads its icon on a new thread for every bind, posting
 * the decoded bitmap back to the ImageView's thread. Holders are recycled, so the image view's tag
 * holds the icon URL it is currently waiting for. A late result is dropped when the tag no longer
 * matches.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import frames.photoframe.birthdayframe.R;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/** The launcher's featured apps: each app's icon, fetched off the main thread, and its name. */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.Holder> {
    private final Context context;
    private final ArrayList<AppItem> apps;

    public AppAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.app_icon);
            name = view.findViewById(R.id.app_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final AppItem app = apps.get(position);
        holder.name.setText(app.appName);
        // Clears the recycled holder's previous icon so that icon is not shown under the new name
        // while the download runs.
        holder.icon.setImageDrawable(null);
        // The tag tells whether the holder still shows this app when the icon arrives.
        holder.icon.setTag(app.appIcon);
        // A new thread per bind, with no cache: scrolling back to an item downloads its icon
        // again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(app.appIcon).openStream();
                    final Bitmap icon = BitmapFactory.decodeStream(in);
                    in.close();
                    // Views may only be touched on the UI thread, so the bitmap is handed over
                    // through post.
                    holder.icon.post(new Runnable() {
                        @Override
                        public void run() {
                            if (app.appIcon.equals(holder.icon.getTag())) {
                                holder.icon.setImageBitmap(icon);
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
