/*
 * Row holder for the creation grid that looks up the row's image view once at creation, so each
 * bind can load into it without a search.
 */
package creative.photo.frames.forest.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import creative.photo.frames.holi.R;

public class CreationViewHolder extends RecyclerView.ViewHolder {

    final CreationAdapter adapter;
    public ImageView      image;

    public CreationViewHolder(CreationAdapter creationAdapter, View view) {
        super(view);
        this.adapter = creationAdapter;
        this.image = (ImageView) view.findViewById(R.id.img_rowgallery);
    }
}
