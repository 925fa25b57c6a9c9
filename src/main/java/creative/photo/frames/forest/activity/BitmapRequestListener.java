package creative.photo.frames.forest.activity;

// Request listener used by the pager fragment. Clears the fragment's image
// bitmap once the resource is ready; never consumes either event.
class BitmapRequestListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final CreationViewActivity.Fragment_comman fragment;

    BitmapRequestListener(CreationViewActivity.Fragment_comman fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        // Drops the bitmap currently set on the view when the new resource arrives.
        this.fragment.imageView.setImageBitmap(null);
        return false;
    }

    @Override
    public boolean onException(Exception e, String model, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource) {
        // On failure the view keeps whatever it already shows.
        return false;
    }
}
