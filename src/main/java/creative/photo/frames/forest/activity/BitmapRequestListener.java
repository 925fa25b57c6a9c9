package creative.photo.frames.forest.activity;

// Request listener used by the pager fragment. Clears the fragment's image
// bitmap once the resource is ready; never consumes either event.
class BitmapRequestListener implements com.bumptech.glide.request.RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final CreationViewActivity.Fragment_comman fragment;

    BitmapRequestListener(CreationViewActivity.Fragment_comman fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable bVar, String str, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> nVar, boolean z, boolean z2) {
        // Drops the bitmap currently set on the view when the new resource arrives.
        this.fragment.imageView.setImageBitmap(null);
        return false;
    }

    @Override
    public boolean onException(Exception exc, String str, com.bumptech.glide.request.target.Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> nVar, boolean z) {
        // On failure the view keeps whatever it already shows.
        return false;
    }
}
