/*
 * Holds one shape row's ImageView. It is found once when the holder is created, so Glide can load
 * into it on each bind.
 */
package creative.photo.frames.forest.activity;

import android.view.View;
import android.widget.ImageView;

class ShapeViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    final ShapeGalleryAdapter adapter;
    ImageView shapeImage;

    ShapeViewHolder(ShapeGalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        shapeImage = (ImageView) itemView.findViewById(creative.photo.frames.holi.R.id.gallery_shape_imageview);
    }
}
