/*
 * Long-press handler that enters selection mode. It sets the activity's flag, swaps the default
 * bar for the selection bar, and toggles the pressed row.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

class GalleryItemLongClickListener implements View.OnLongClickListener {
    final CreationGalleryAdapter adapter;
    GalleryItemLongClickListener(CreationGalleryAdapter creationGalleryAdapter) {
        adapter = creationGalleryAdapter;
    }
    @Override
    public boolean onLongClick(View view) {
        // A long press switches the gallery into selection mode
        adapter.activity.selectionMode = true;
        adapter.activity.defaultBar.setVisibility(View.GONE);
        adapter.activity.selectionBar.setVisibility(View.VISIBLE);
        int currentPosition = adapter.activity.recyclerView.getChildAdapterPosition(view);
        adapter.activity.toggleItemSelection(currentPosition);
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
