/*
 * Application subclass that keeps one Volley request queue and one image loader for the process,
 * each built on first use. onCreate stores the instance in a static field, and the ad dialogs
 * reach the queue through getInstance.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import android.app.Application;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

public class AppController extends Application {


    public static final String TAG = AppController.class.getSimpleName();

    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    private static AppController instance;

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return requestQueue;
    }

    public ImageLoader getImageLoader() {
        // Called for its side effect: it makes sure requestQueue exists before the image loader is
        // built on it.
        getRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageLoader(this.requestQueue,
                    new BitmapLruCache());
        }
        return this.imageLoader;
    }

    /**
     * A null or empty tag falls back to TAG, the class's simple name, so
     * cancelPendingRequests(TAG) reaches these requests as well.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // When nothing was ever queued the call is skipped, so the queue is not created just to
        // cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }
}
