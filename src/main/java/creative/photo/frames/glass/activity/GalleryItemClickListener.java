/*
 * Row click handler for the creations gallery. Outside selection mode it opens
 * CreationViewActivity for the tapped item. In selection mode it toggles that row's selection
 * through the activity.
 */
package creative.photo.frames.glass.activity;

import android.content.Intent;
import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
    final GalleryViewHolder holder;
    final CreationGalleryAdapter adapter;
    GalleryItemClickListener(CreationGalleryAdapter creationGalleryAdapter, GalleryViewHolder galleryViewHolder) {
        adapter = creationGalleryAdapter;
        holder = galleryViewHolder;
    }

    @Override
    public void onClick(View v) {
        try {
            if (!adapter.activity.selectionMode) {
                Intent intent = new Intent(adapter.activity.getApplicationContext(), CreationViewActivity.class);
                // The viewer receives the activity's filePath, the item count and the tapped
                // adapter position. Any exception thrown in this handler is only printed.
                intent.putExtra("filepath", adapter.activity.filePath);
                intent.putExtra("size", adapter.paths.size());
                intent.putExtra("position", holder.getAdapterPosition());
                adapter.activity.startActivity(intent);
            } else {
                int position = adapter.activity.recyclerView.getChildAdapterPosition(v);
                adapter.activity.toggleItemSelection(position);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
