/*
 * Dialog button handler that calls the creations activity's clearSelectedCreations and then
 * dismisses the dialog. The clear always runs before the dismissal.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class CreationClearDialogListener implements DialogInterface.OnClickListener {
    final CreationActivity activity;
    CreationClearDialogListener(CreationActivity creationActivity) {
        activity = creationActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearSelectedCreations();
        dialog.dismiss();
    }
}
