/*
 * RecyclerView adapter for EditActivity's frame strip. Each row shows frameResIds[position] as its
 * background and gets a FrameItemClickListener that holds that position. The listener reads
 * frameLocks to decide whether to apply the frame or to offer a rewarded unlock. The item count
 * comes from Constants.frameImages, not from either array passed in.
 */
package creative.photo.frames.forest.activity;

import android.content.Context;

import creative.photo.frames.forest.utils.Constants;

public class FrameGalleryAdapter extends android.support.v7.widget.RecyclerView.Adapter {
    final EditActivity activity;
    Context context;
    /**
     * Per-frame lock values, indexed like frameResIds; a value of 1 lets the frame be applied
     * directly.
     */
    Integer[] frameLocks;
    Integer[] frameResIds;

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindFrameHolder((FrameViewHolder) holder, position);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup viewGroup, int i) {
        return createFrameHolder(viewGroup, i);
    }

    public FrameGalleryAdapter(EditActivity activity, Context context, Integer[] frameLocks, Integer[] frameResIds) {
        super();
        this.activity = activity;
        this.context = context;
        this.frameLocks = frameLocks;
        this.frameResIds = frameResIds;
    }

    public FrameViewHolder createFrameHolder(android.view.ViewGroup viewGroup, int i) {
        android.view.View view = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(creative.photo.frames.holi.R.layout.gallery_frame_row, viewGroup, false);
        return new FrameViewHolder(this, view);
    }

    public void bindFrameHolder(FrameViewHolder holder, int position) {
        // frameResIds must have at least as many entries as Constants.frameImages, whose
        // length sets the item count below.
        holder.frameImage.setBackgroundResource(frameResIds[position]);
        // A new listener is created on each bind so that it holds the position this recycled
        // holder now shows.
        holder.itemView.setOnClickListener(new FrameItemClickListener(this, position));
    }

    @Override
    public int getItemCount() { return Constants.frameImages.length; }
}
