/*
 * Glide request listener for a viewer page. On success it clears the bitmap in the page's
 * imageView. Both callbacks return false, so Glide still handles the result itself.
 */
package creative.photo.frames.glass.activity;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ViewerImageRequestListener implements RequestListener<String, GlideDrawable> {
    final CreationViewActivity.Fragment_comman fragment;

    ViewerImageRequestListener(CreationViewActivity.Fragment_comman fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide's own request.
        return false;
    }

    @Override
    public boolean onResourceReady(GlideDrawable resource, String model,
            Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Clears the previously shown bitmap once the loaded image is ready
        this.fragment.imageView.setImageBitmap(null);
        // Returning false lets Glide set the loaded drawable on the target after this bitmap has
        // been cleared.
        return false;
    }
}
