/*
 * RecyclerView adapter for EditActivity's shape strip. Each row loads
 * Constants.shapeDrawables[position] with Glide and gets a ShapeItemClickListener bound to its
 * holder. That listener applies the tapped mask to the selected photo.
 */
package creative.photo.frames.forest.activity;

import android.content.Context;

import creative.photo.frames.forest.utils.Constants;

public class ShapeGalleryAdapter extends android.support.v7.widget.RecyclerView.Adapter {
    final EditActivity activity;
    private Context context;
    private Integer[] shapeIds;

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindShapeHolder((ShapeViewHolder) holder, position);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return createShapeHolder(parent, viewType);
    }

    public ShapeGalleryAdapter(EditActivity activity, Context ctx, Integer[] ids) {
        super();
        this.activity = activity;
        this.context = ctx;
        this.shapeIds = ids;
    }

    public ShapeViewHolder createShapeHolder(android.view.ViewGroup parent, int viewType) {
        android.view.View view = android.view.LayoutInflater.from(parent.getContext()).inflate(creative.photo.frames.holi.R.layout.gallery_shape_row, parent, false);
        return new ShapeViewHolder(this, view);
    }

    public void bindShapeHolder(ShapeViewHolder holder, int position) {
        // Images come from Constants.shapeDrawables while the count comes from shapeIds, so
        // shapeIds must be no longer than that array.
        com.bumptech.glide.Glide.with(context).load(Constants.shapeDrawables[position]).crossFade().into(holder.shapeImage);
        // The listener keeps the holder rather than a fixed position and reads getAdapterPosition
        // when tapped.
        holder.itemView.setOnClickListener(new ShapeItemClickListener(this, holder));
    }

    @Override
    public int getItemCount() {
        return shapeIds.length;
    }
}
