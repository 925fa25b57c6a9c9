/*
 * Loads the MakSekure native library once, when the class is initialized, and exposes a native
 * method that returns a string.
 */
package creative.photo.frames.forest.MitUtils;

import android.content.Context;

public class LoadMakSekure {

    static {
        System.loadLibrary("MakSekure");
    }

    Context context;

    public LoadMakSekure(Context context) {
        this.context = context;
    }

    public native String KetchAdsService();
}
