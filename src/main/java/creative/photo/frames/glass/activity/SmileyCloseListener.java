/*
 * Close button for the smiley screen; the click finishes the activity with no other step.
 */
package creative.photo.frames.glass.activity;

import android.view.View;

class SmileyCloseListener implements View.OnClickListener {
    final SmileyActivity smileyActivity;
    SmileyCloseListener(SmileyActivity a){
        smileyActivity=a;
    }
    @Override
    public void onClick(View v) {
        smileyActivity.finish();
    }
}
