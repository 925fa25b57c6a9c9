/*
 * Closes the AddtextActivity passed to the constructor by calling its finish() whenever the bound
 * view is clicked.
 */
package creative.photo.frames.forest.activity;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final AddtextActivity activity;

    BackButtonListener(AddtextActivity addtextActivity) {
        this.activity = addtextActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
