package creative.photo.frames.forest.activity;

// Request listener used by the pager fragment. Clears the fragment's image
// bitmap once the resource is ready; never consumes either event.
class BitmapRequestListener implements com.bumptech.glide.f.h<String, com.bumptech.glide.load.resource.b.b> {

    final CreationViewActivity$Fragment_comman fragment;

    BitmapRequestListener(CreationViewActivity$Fragment_comman fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean a(com.bumptech.glide.load.resource.b.b bVar, String str, com.bumptech.glide.f.b.n<com.bumptech.glide.load.resource.b.b> nVar, boolean z, boolean z2) {
        // Drops the bitmap currently set on the view when the new resource arrives.
        this.fragment.imageView.setImageBitmap(null);
        return false;
    }

    @Override
    public boolean a(Exception exc, String str, com.bumptech.glide.f.b.n<com.bumptech.glide.load.resource.b.b> nVar, boolean z) {
        // On failure the view keeps whatever it already shows.
        return false;
    }
}
