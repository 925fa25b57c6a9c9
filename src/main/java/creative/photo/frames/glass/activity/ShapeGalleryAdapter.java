/*
 * Supplies the shape strip on the edit screen: rows come from gallery_shape_row, Glide loads each
 * shape resource with a cross-fade, and every row gets a click listener holding its view holder.
 * The listener, not this adapter, applies a shape to the selected photo.
 */
package creative.photo.frames.glass.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import creative.photo.frames.forest.utils.Constants;
import creative.photo.frames.holi.R;

/**
 * Lists shapes; the count comes from shapes, but images are loaded by position from
 * Constants.shapeDrawables.
 */
public class ShapeGalleryAdapter extends RecyclerView.Adapter {
    final EditActivity editActivity;
    /**
     * Used only as the Glide context; ImageLoadTask passes the application context here.
     */
    private Context context;
    /**
     * Only its length is read, as the item count.
     */
    private Integer[] shapes;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindShapeHolder((ShapeViewHolder) holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createShapeHolder(parent,viewType);
    }

    public ShapeGalleryAdapter(EditActivity a,Context context,Integer[] shapes) {
        editActivity=a;
        this.context = context;
        this.shapes = shapes;
    }
    public ShapeViewHolder createShapeHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_shape_row,parent,false);
        return new ShapeViewHolder(this,v);
    }
    public void bindShapeHolder(ShapeViewHolder holder, int position) {
        // shapeDrawables must hold at least shapes.length entries, or binding the last rows fails
        // with an index error.
        Integer shapeResId = Constants.shapeDrawables[position];
        Glide.with(context)
                .load(shapeResId)
                .crossFade()
                .into(holder.shapeImage);
        // The listener keeps the holder rather than a position, so it reads the row's adapter
        // position when tapped.
        holder.itemView.setOnClickListener(new ShapeItemClickListener(this,holder));
    }

    @Override
    public int getItemCount() {
        return this.shapes.length;
    }
}
