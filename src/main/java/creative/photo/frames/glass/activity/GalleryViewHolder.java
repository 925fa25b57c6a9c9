/*
 * Row holder for the creations gallery. It looks up the row's image view once, when the holder is
 * built, so binding can load straight into photoView.
 */
package creative.photo.frames.glass.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.holi.R;

public class GalleryViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;
    final CreationGalleryAdapter adapter;

    public GalleryViewHolder(CreationGalleryAdapter creationGalleryAdapter, View view) {
        super(view);
        adapter = creationGalleryAdapter;
        photoView = (ImageView) view.findViewById(R.id.img_rowgallery);
    }
}
