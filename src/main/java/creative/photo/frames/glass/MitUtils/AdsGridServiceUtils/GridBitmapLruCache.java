/*
 * Volley ImageLoader cache of bitmaps keyed by URL, whose capacity and entry sizes are both
 * measured in kilobytes.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class GridBitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache {
    @Override
    protected int sizeOf(String key, Bitmap value) {
        return bitmapSizeKb(key, value);
    }

    public GridBitmapLruCache() {
        this(defaultCacheSizeKb());
    }

    public GridBitmapLruCache(int sizeInKbs) {
        super(sizeInKbs);
    }

    public static int defaultCacheSizeKb() {
        // One eighth of the heap limit in KB; a 256 MB limit gives 262144 / 8 = 32768.
        return ((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8;
    }

    protected int bitmapSizeKb(String key, Bitmap value) {
        // Integer division counts a bitmap under 1 KB as size 0.
        return (value.getRowBytes() * value.getHeight()) / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
