/*
 * Binds a list of AdItem entries to rows inflated from a given layout, each showing an app icon
 * loaded over the network and an app name. Rows are reused through a view holder stored in the
 * row's tag, and icons come from the shared image loader held by AppController.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import creative.photo.frames.holi.R;

import java.util.ArrayList;

public class AdsGridAdapter extends ArrayAdapter<AdItem>
{

    Context context;
    private int layoutResId;
    ArrayList<AdItem> items= new ArrayList<>();

    public AdsGridAdapter(Context context, int layoutResourceId, ArrayList<AdItem> data) {
        super(context, layoutResourceId, data);

        this.layoutResId = layoutResourceId;
        this.context = context;
        this.items = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        AdsGridViewHolder holder;

        if(row == null) {
            // The context must be an Activity because the inflater comes from this cast; any other
            // Context throws ClassCastException on the first new row.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            row = inflater.inflate(layoutResId, parent, false);

            holder = new AdsGridViewHolder(this);

            holder.icon = (NetworkImageView) row.findViewById(R.id.appicon);
            holder.title = (TextView) row.findViewById(R.id.txt_grid_appname);
            row.setTag(holder);
        }
        else
        {
            holder = (AdsGridViewHolder) row.getTag();
        }

        // items is the same list handed to ArrayAdapter, so every position ArrayAdapter counts has
        // an entry here.
        AdItem item = items.get(position);
        ImageLoader imageLoader = AppController.getInstance().getImageLoader();
        holder.icon.setImageUrl(item.getAppIcon(), imageLoader);
        holder.title.setText(item. getAppName());

        return row;
    }
}
