/*
 * Holds one frame row's view and caches its gallery_frame_imageview lookup, so binding sets the
 * thumbnail without searching the row again; the adapter reference is kept alongside.
 */
package creative.photo.frames.glass.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.holi.R;

public class FrameViewHolder extends RecyclerView.ViewHolder {
    final FrameGalleryAdapter adapter;
    ImageView frameImage;

    public FrameViewHolder(FrameGalleryAdapter a,View itemView) {
        super(itemView);
        adapter=a;
        this.frameImage = (ImageView)itemView.findViewById(R.id.gallery_frame_imageview);
    }
}
