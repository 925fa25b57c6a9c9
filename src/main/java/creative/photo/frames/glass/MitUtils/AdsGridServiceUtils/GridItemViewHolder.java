/*
 * Holds a grid row's icon and title views so getView can reuse a recycled row without lookups.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class GridItemViewHolder {
    final AppGridAdapter adapter;
    NetworkImageView icon;
    TextView title;

    GridItemViewHolder(AppGridAdapter appGridAdapter) {
        this.adapter = appGridAdapter;
    }
}
