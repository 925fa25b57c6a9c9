package creative.photo.frames.glass.activity;

import android.view.View;
import android.widget.AdapterView;

import creative.photo.frames.holi.R;

class SmileyItemClickListener implements AdapterView.OnItemClickListener{
    final SmileyActivity smileyActivity;
    SmileyItemClickListener(SmileyActivity a){
        smileyActivity=a;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped smiley as chosen; the grid adapter uses selectedPosition to highlight only
        // this row on redraw.
        smileyActivity.hasSelection=true;
        smileyActivity.selectedPosition=position;
        view.setBackgroundResource(R.drawable.smiley_selector);
        // Rebinds the rows, so the previously highlighted one is cleared.
        ((android.widget.BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        smileyActivity.gridView.setItemChecked(position,true);
    }
}
