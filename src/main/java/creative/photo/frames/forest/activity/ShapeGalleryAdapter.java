package creative.photo.frames.forest.activity;

import android.content.Context;

import creative.photo.frames.forest.utils.Constants;

/**
 * Shape picker; tapping an entry restyles the currently selected image through
 * ShapeItemClickListener.
 */
public class ShapeGalleryAdapter extends android.support.v7.widget.el {
    final EditActivity activity;
    private Context context;
    private Integer[] shapeIds;

    @Override
    public void a(android.support.v7.widget.fu holder, int position) {
        bindShapeHolder((ShapeViewHolder) holder, position);
    }

    @Override
    public android.support.v7.widget.fu b(android.view.ViewGroup parent, int viewType) {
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
        // Thumbnails come from Constants.shapeDrawables by position, but the count uses shapeIds,
        // so shapeDrawables must be at least as long.
        com.bumptech.glide.n.c(context).a(Constants.shapeDrawables[position]).f().a(holder.shapeImage);
        // The listener keeps the holder rather than a fixed position.
        holder.a.setOnClickListener(new ShapeItemClickListener(this, holder));
    }

    @Override
    public int a() {
        return shapeIds.length;
    }
}
