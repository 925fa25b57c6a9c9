/*
 * Dialog button handler for the creation screen that closes the dialog and makes no call on the
 * activity it holds.
 */
package creative.photo.frames.forest.activity;

import android.content.DialogInterface;

// Just dismisses the dialog.
class CancelDialogListener implements DialogInterface.OnClickListener {

    final CreationActivity activity;

    CancelDialogListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
