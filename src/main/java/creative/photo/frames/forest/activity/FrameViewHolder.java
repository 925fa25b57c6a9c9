/*
 * Holds one frame row's ImageView. It is looked up once when the holder is created, so each bind
 * sets the background without another findViewById.
 */
package creative.photo.frames.forest.activity;

import android.view.View;
import android.widget.ImageView;

public class FrameViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
    final FrameGalleryAdapter adapter;
    ImageView frameImage;

    public FrameViewHolder(FrameGalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        frameImage = (ImageView) itemView.findViewById(creative.photo.frames.holi.R.id.gallery_frame_imageview);
    }
}
