/*
 * RecyclerView adapter for the creations gallery. It keeps a list of file paths, filled by the
 * load task through clearPaths and addPath, and a sparse set of selected positions. Each bound row
 * loads its image with Glide from its path and gets click and long-click listeners, which drive
 * selection mode in the activity.
 */
package creative.photo.frames.glass.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import creative.photo.frames.holi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreationGalleryAdapter extends RecyclerView.Adapter<GalleryViewHolder> {
    List<String> paths;
    final CreationActivity activity;

    public CreationGalleryAdapter(CreationActivity creationActivity) {
        paths = new ArrayList<String>();
        activity = creationActivity;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.creation_row, viewGroup, false);
        return new GalleryViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder galleryViewHolder, int pos) {
        // The activated state gives the row its selected look. Positions missing from the sparse
        // array read as false.
        galleryViewHolder.itemView.setActivated(this.selection.get(pos, false));
        String filepath = (new File(this.paths.get(pos))).getAbsolutePath();
        Glide.with(activity.getApplicationContext()).load("file://" + filepath).centerCrop().crossFade().placeholder(R.drawable.preview_creation).into(galleryViewHolder.photoView);
        galleryViewHolder.itemView.setOnClickListener(new GalleryItemClickListener(this, galleryViewHolder));
        galleryViewHolder.itemView.setOnLongClickListener(new GalleryItemLongClickListener(this));
    }

    void addPath(String path) {
        this.paths.add(path);
    }

    void clearPaths() {
        this.paths.clear();
    }

    /**
     * notifyItemRemoved lets the RecyclerView update only the removed row instead of rebinding
     * every row.
     */
    public void removeAt(int index) {
        this.paths.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    private SparseBooleanArray selection = new SparseBooleanArray();

    /**
     * Selected positions are kept as keys, and deselecting deletes the key rather than storing
     * false, so getSelectedCount equals the array size. Example: toggling 3 twice leaves the array
     * empty.
     */
    public void toggleSelection(int pos) {
        if (selection.get(pos, false)) {
            selection.delete(pos);
        } else {
            selection.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    public void clearSelection() {
        selection.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selection.size();
    }

    /**
     * SparseBooleanArray keeps its keys sorted, so positions come back in ascending order.
     * Example: selecting 5 and then 2 yields [2, 5].
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> items =
                new ArrayList<Integer>(selection.size());
        for (int i = 0; i < selection.size(); i++) {
            items.add(selection.keyAt(i));
        }
        return items;
    }
}
