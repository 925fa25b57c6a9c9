/*
 * A long press enters selection mode: it swaps the default bar for the selection bar and toggles
 * the pressed row.
 */
package creative.photo.frames.forest.activity;

import android.view.View;

class RowLongClickListener implements View.OnLongClickListener {

    final CreationAdapter adapter;

    RowLongClickListener(CreationAdapter creationAdapter) {
        this.adapter = creationAdapter;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.activity.selectionMode = true;
        adapter.activity.defaultBar.setVisibility(View.GONE);
        adapter.activity.selectionBar.setVisibility(View.VISIBLE);
        adapter.activity.toggleItemSelection(adapter.activity.recyclerView.getChildAdapterPosition(view));
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
