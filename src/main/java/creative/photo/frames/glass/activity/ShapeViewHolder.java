/*
 * View holder for one shape row, caching its gallery_shape_imageview so Glide can load into it on
 * each bind; it also keeps the adapter.
 */
package creative.photo.frames.glass.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.holi.R;

class ShapeViewHolder extends RecyclerView.ViewHolder {
    final ShapeGalleryAdapter adapter;
    ImageView shapeImage;
    ShapeViewHolder(ShapeGalleryAdapter a,View itemView) {
        super(itemView);
        adapter=a;
        this.shapeImage = (ImageView) itemView.findViewById(R.id.gallery_shape_imageview);
    }
}
