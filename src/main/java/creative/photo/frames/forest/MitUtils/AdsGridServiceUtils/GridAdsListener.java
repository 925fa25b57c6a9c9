/*
 * Callback that receives the loaded ad list once a fetch succeeds with at least one entry.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public interface GridAdsListener {
    void onAdsLoaded(ArrayList<AdItem> items);
}
