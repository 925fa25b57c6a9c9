/*
 * BaseAdapter for SmileyActivity's grid. Each cell decodes smileyIds[position] with a 160 by 160
 * requested size and shows it. A cell is highlighted when activity.selectedPosition equals its
 * position. Recycled views are reused, so each call sets either the highlighted or the cleared
 * state.
 */
package creative.photo.frames.forest.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;

import creative.photo.frames.glass.utils.AppData;

/**
 * Smiley thumbnail grid. The row at selectedPosition is highlighted and every other row is cleared.
 */
public class SmileyGridAdapter extends android.widget.BaseAdapter {
    /**
     * Holds the image view of the most recently bound cell; each getView call overwrites it.
     */
    ImageView thumbView;
    final SmileyActivity activity;
    private LayoutInflater inflater;
    private Context context;
    Integer[] smileyIds;

    SmileyGridAdapter(SmileyActivity activity, Context ctx, Integer[] ids) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(ctx);
        this.context = ctx;
        this.smileyIds = ids;
    }

    @Override
    public int getCount() {
        return smileyIds.length;
    }

    /**
     * getItem returns null and getItemId returns 0, so cells are identified by position only.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public android.view.View getView(int position, android.view.View convertView, android.view.ViewGroup parent) {
        // The constructor sets the inflater; if it is null, the system inflater service is used
        // instead.
        if (inflater == null) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        if (convertView == null) {
            // Inflated with no parent, so the row root's layout params are not applied until the
            // grid adds it.
            convertView = inflater.inflate(creative.photo.frames.holi.R.layout.grid_smiley_row, null);
        }
        // Both branches set background and selection, so a recycled cell never keeps a stale
        // highlight.
        if (activity.selectedPosition != position) {
            convertView.setBackgroundColor(Color.TRANSPARENT);
            convertView.setSelected(false);
        } else {
            convertView.setBackgroundResource(creative.photo.frames.holi.R.drawable.smiley_selector);
            convertView.setSelected(true);
        }
        thumbView = (ImageView) convertView.findViewById(creative.photo.frames.holi.R.id.img_gridsmiley);
        // Decoded again on every bind, with 160 by 160 passed as the requested size.
        android.graphics.Bitmap bitmap = AppData.decodeSampledBitmap(activity.getResources(), smileyIds[position], 160, 160);
        thumbView.setImageBitmap(bitmap);
        return convertView;
    }
}
