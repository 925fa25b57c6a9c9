/*
 * Close button handler that finishes SmileyActivity directly, without showing an ad.
 */
package creative.photo.frames.forest.activity;

class SmileyCloseListener implements android.view.View.OnClickListener {
    final SmileyActivity activity;

    SmileyCloseListener(SmileyActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.view.View view) { activity.finish(); }
}
