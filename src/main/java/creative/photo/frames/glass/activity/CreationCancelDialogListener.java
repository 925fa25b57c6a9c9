/*
 * Dialog button handler for the creations screen that only dismisses the dialog. The stored
 * activity reference is never used by onClick.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class CreationCancelDialogListener implements DialogInterface.OnClickListener {
    final CreationActivity activity;
    CreationCancelDialogListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
