/*
 * An empty package-private class with no fields or methods.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

class PlaceholderClass { }
