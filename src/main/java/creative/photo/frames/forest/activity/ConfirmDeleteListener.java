/*
 * Confirms a delete in the image viewer by asking the activity to delete the current item, then
 * closing the dialog.
 */
package creative.photo.frames.forest.activity;

import android.content.DialogInterface;

// Runs activity.deleteCurrent, then dismisses the dialog.
class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    final CreationViewActivity activity;

    ConfirmDeleteListener(CreationViewActivity creationViewActivity) {
        this.activity = creationViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // If deleteCurrent throws, dismiss is never reached and the dialog stays open.
        activity.deleteCurrent();
        dialogInterface.dismiss();
    }
}
