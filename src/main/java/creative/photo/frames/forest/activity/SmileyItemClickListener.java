package creative.photo.frames.forest.activity;

class SmileyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final SmileyActivity activity;

    SmileyItemClickListener(SmileyActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        // Records the choice and highlights the row. SmileyGridAdapter rebuilds highlighting from
        // selectedPosition when rows are rebound.
        activity.smileySelected = true;
        activity.selectedPosition = position;
        view.setBackgroundResource(creative.photo.frames.holi.R.drawable.smiley_selector);
        // Rebinds the rows, so the previously highlighted one is cleared.
        ((android.widget.BaseAdapter) parent.getAdapter()).notifyDataSetChanged();
        activity.smileyGrid.setItemChecked(position, true);
    }
}
