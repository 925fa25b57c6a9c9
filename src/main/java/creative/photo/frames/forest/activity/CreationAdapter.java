/*
 * Feeds a grid of saved image files into a RecyclerView and tracks which rows are selected.
 * ScanFilesTask fills the paths through clearPaths and addPath. Each bound row loads its file with
 * Glide and gets click and long-click listeners that either open the viewer or toggle selection in
 * the owning activity. Selection keys are adapter positions, and removeAt leaves them as they are.
 */
package creative.photo.frames.forest.activity;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import creative.photo.frames.holi.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreationAdapter extends RecyclerView.Adapter {

    final CreationActivity activity;
    List<String>                              paths;
    /**
     * Holds only selected positions, each mapped to true, so its size is the selected count.
     */
    private SparseBooleanArray                selected;

    public CreationAdapter(CreationActivity activity) {
        this.paths = new ArrayList<>();
        this.selected = new SparseBooleanArray();
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The cast holds because onCreateViewHolder only builds CreationViewHolder rows.
        onBindViewHolder((CreationViewHolder) holder, i);
    }

    @Override
    public CreationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view =  LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.creation_row, viewGroup, false);

        return new CreationViewHolder(this, view);
    }

    public void onBindViewHolder(final CreationViewHolder imageViewHolder, final int i) {

        // Set on every bind, since a recycled holder may still carry the state of another
        // position.
        imageViewHolder.itemView.setActivated(selected.get(i, false));
        String absolutePath = new File(this.paths.get(i)).getAbsolutePath();

        com.bumptech.glide.Glide.with(activity.getApplicationContext()).load("file://" + absolutePath).centerCrop().crossFade().placeholder(R.drawable.preview_creation).into(imageViewHolder.image);

        imageViewHolder.itemView.setOnClickListener(new RowClickListener(this, imageViewHolder));
        imageViewHolder.itemView.setOnLongClickListener(new RowLongClickListener(this));
    }

    void addPath(String filePath) {
        this.paths.add(filePath);
    }

    void clearPaths() {
        this.paths.clear();
    }

    public void removeAt(int position) {
        this.paths.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    public void toggleSelection(int i) {
        // Selected positions are deleted rather than set to false, so size() counts only selected
        // rows; toggling position 3 twice leaves the size at 0.
        if (this.selected.get(i, false)) {
            this.selected.delete(i);
        } else {
            this.selected.put(i, true);
        }
        notifyItemChanged(i);
    }

    public void clearSelection() {
        this.selected.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return this.selected.size();
    }

    /**
     * The positions come out in ascending order, because SparseBooleanArray keeps its keys sorted.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> list = new ArrayList<>(this.selected.size());
        for (int i = 0; i < this.selected.size(); i++) {
            list.add(this.selected.keyAt(i));
        }
        return list;
    }
}
