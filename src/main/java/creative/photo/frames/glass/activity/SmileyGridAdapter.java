/*
 * Binds the smiley picker grid: each cell reuses or inflates grid_smiley_row, is highlighted only
 * when its position equals the activity's selectedPosition, and shows a bitmap decoded at a 160 by
 * 160 request for that drawable.
 */
package creative.photo.frames.glass.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import creative.photo.frames.glass.utils.AppData;
import creative.photo.frames.holi.R;

/**
 * Grid of smiley drawables; only the row matching selectedPosition gets the selector background.
 */
public class SmileyGridAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    Integer[] smileys;
    /**
     * Holds only the image view of the most recently bound cell.
     */
    ImageView imageView;
    final SmileyActivity smileyActivity;

    SmileyGridAdapter(SmileyActivity a,Context context,Integer[] smileys) {
        smileyActivity=a;
        inflater =LayoutInflater.from(context);
        this.context = context;
        this.smileys = smileys;
    }

    @Override
    public int getCount() {
        return smileys.length;
    }

    /**
     * Item and id lookups return null and 0; the click handling works from positions instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Fallback; the constructor already sets the inflater, so this runs only if it was
        // cleared.
        if (inflater == null) {
            inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.grid_smiley_row, null);
        }
        // Recycled cells may carry the highlight from an earlier row, so unselected ones are reset
        // explicitly.
        if (smileyActivity.selectedPosition!=position){
            convertView.setBackgroundColor(Color.TRANSPARENT);
            convertView.setSelected(false);
        } else {
            convertView.setBackgroundResource(R.drawable.smiley_selector);
            convertView.setSelected(true);
        }
        imageView=(ImageView)convertView.findViewById(R.id.img_gridsmiley);
        // Decoded again on every bind, with no cache, so scrolling repeats the work.
        Bitmap bitmap= AppData.decodeSampledBitmap(smileyActivity.getResources(),smileys[position],160,160);
        imageView.setImageBitmap(bitmap);

        return convertView;
    }
}
