/*
 * Handles a tap on a grid row. Outside selection mode it opens CreationViewActivity at the tapped
 * position; in selection mode it toggles that row's selection.
 */
package creative.photo.frames.forest.activity;

import android.content.Intent;
import android.view.View;

class RowClickListener implements View.OnClickListener {

    final CreationAdapter          adapter;
    final CreationViewHolder holder;

    RowClickListener(CreationAdapter creationAdapter, CreationViewHolder imageViewHolder) {
        adapter = creationAdapter;
        holder = imageViewHolder;
    }

    @Override
    public void onClick(View view) {
        try{
            if (!adapter.activity.selectionMode) {
                Intent intent = new Intent(adapter.activity.getApplicationContext(), CreationViewActivity.class);
                // The viewer receives the activity's filePath, the item count and the tapped
                // position as extras.
                intent.putExtra("filepath", adapter.activity.filePath);
                intent.putExtra("size", adapter.paths.size());
                intent.putExtra("position", holder.getAdapterPosition());
                adapter.activity.startActivity(intent);
                return;
            }
            adapter.activity.toggleItemSelection(adapter.activity.recyclerView.getChildAdapterPosition(view));
        }catch (Exception e){
            // Any exception, for example from starting the activity, is printed and the tap is
            // ignored.
            e.printStackTrace();
        }
    }
}
