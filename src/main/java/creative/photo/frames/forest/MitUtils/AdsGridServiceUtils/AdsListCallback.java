/*
 * Declares a callback that receives a list of ad items once loaded.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public interface AdsListCallback {
    void onItemsLoaded(ArrayList<AdItem> items);
}
