/*
 * Feeds the edit screen's frame strip: each row inflates gallery_frame_row, shows a thumbnail as
 * the image background and gets a click listener carrying its position. The lock flags are not
 * read here but kept for the click listener, which decides between applying and unlocking a frame.
 */
package creative.photo.frames.glass.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.holi.R;

public class FrameGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity editActivity;
    Context context;
    Integer[] lockFlags;
    Integer[] thumbs;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrameHolder((FrameViewHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFrameHolder(parent, viewType);
    }

    public FrameGalleryAdapter(EditActivity a,Context context,Integer[] lflags,Integer[] thumbs) {
        editActivity=a;
        this.context=context;
        lockFlags=lflags;
        this.thumbs=thumbs;
    }

    public FrameViewHolder createFrameHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_frame_row,parent,false);
        return new FrameViewHolder(this,v);
    }

    public void bindFrameHolder(FrameViewHolder holder, int position) {
        Integer thumbResId=this.thumbs[position];
        holder.frameImage.setBackgroundResource(thumbResId);
        holder.itemView.setOnClickListener(new FrameItemClickListener(this, position));
    }

    /**
     * The count comes from Constants.frameImages, yet binding indexes thumbs by position, so
     * thumbs (and lockFlags, read on click) need at least that many entries.
     */
    @Override
    public int getItemCount() {
        return Constants.frameImages.length;
    }
}
