/*
 * Binds a list of AdItem entries to grid cells, each showing an icon loaded over the network and
 * an app name. getView inflates the given layout only when no recycled row is offered. It keeps
 * the two child views in a GridItemViewHolder tag, then fills them from the item at the position,
 * using the image loader shared through AppController.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;
import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AppController;
import creative.photo.frames.holi.R;

import java.util.ArrayList;

public class AppGridAdapter extends ArrayAdapter<AdItem> {
    Context context;
    ArrayList<AdItem> items = new ArrayList<>();
    private int layoutId;

    public AppGridAdapter(Context context, int layoutId, ArrayList<AdItem> items) {
        super(context, layoutId, items);
        this.layoutId = layoutId;
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        GridItemViewHolder holder;
        if (row == null) {
            holder = new GridItemViewHolder(this);
            // The context must be an Activity; any other Context fails this cast.
            row = ((Activity) this.context).getLayoutInflater().inflate(this.layoutId, parent, false);
            holder.icon = (NetworkImageView) row.findViewById(R.id.appicon);
            holder.title = (TextView) row.findViewById(R.id.txt_grid_appname);
            row.setTag(holder);
        } else {
            // A recycled row already carries its holder, so the view lookups above are skipped.
            holder = (GridItemViewHolder) row.getTag();
        }
        AdItem item = this.items.get(position);
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        holder.icon.setImageUrl(item.getAppIcon(), imageLoader);
        holder.title.setText(item.getAppName());
        return row;
    }
}
