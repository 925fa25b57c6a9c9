/*
 * Empty package-private class with no members or behavior.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

class GridAdsPlaceholder {
}
