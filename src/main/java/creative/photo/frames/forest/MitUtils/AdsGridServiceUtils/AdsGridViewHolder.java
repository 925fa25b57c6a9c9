/*
 * Holds the icon and title views of one grid row, so a recycled row skips the findViewById
 * lookups.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

class AdsGridViewHolder
{
    NetworkImageView icon;
    TextView title;
    AdsGridViewHolder(AdsGridAdapter Master) {
        Master_ = Master;
    }
    final AdsGridAdapter Master_;
}
