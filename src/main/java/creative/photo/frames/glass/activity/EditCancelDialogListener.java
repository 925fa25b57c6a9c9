/*
 * Dialog button handler for the edit screen that only dismisses the dialog and leaves the editing
 * state as it was.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class EditCancelDialogListener implements DialogInterface.OnClickListener {
    final EditActivity activity;
    EditCancelDialogListener(EditActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
