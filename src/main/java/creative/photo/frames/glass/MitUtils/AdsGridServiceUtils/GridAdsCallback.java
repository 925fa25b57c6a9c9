/*
 * Receives the parsed ad list once a fetch succeeds with at least one item.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import creative.photo.frames.forest.MitUtils.AdsGridServiceUtils.AdItem;

import java.util.ArrayList;

public interface GridAdsCallback {
    void onAdsLoaded(ArrayList<AdItem> items);
}
