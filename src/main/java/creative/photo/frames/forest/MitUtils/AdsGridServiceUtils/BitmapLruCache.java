/*
 * An LruCache of bitmaps keyed by URL that Volley's ImageLoader uses as its image cache, with
 * every size measured in kilobytes.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache<String, Bitmap> implements ImageLoader.ImageCache
{
    @Override
    protected int sizeOf(String key, Bitmap value){
        return sizeOfBitmap(key, value);
    }
    public BitmapLruCache() {
        this(BitmapLruCache.defaultCacheSize());
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    public static int defaultCacheSize() {
        // maxMemory reports bytes; dividing by 1024 gives kilobytes, the unit sizeOf reports in.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        return maxMemory / 8;
    }

    /**
     * Bytes per row times rows, divided by 1024 to match the kilobyte limit; for example 400 rows
     * of 1600 bytes give 640000 / 1024 = 625.
     */
    protected int sizeOfBitmap(String url, Bitmap value) {
        return value.getRowBytes() * (value.getHeight()) / 1024;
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
