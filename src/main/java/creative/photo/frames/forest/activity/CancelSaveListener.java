/*
 * Dialog button handler for the editing screen that closes the dialog and leaves the edit
 * untouched.
 */
package creative.photo.frames.forest.activity;

import android.content.DialogInterface;

// Just dismisses the dialog.
class CancelSaveListener implements DialogInterface.OnClickListener {

    final EditActivity activity;

    CancelSaveListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
