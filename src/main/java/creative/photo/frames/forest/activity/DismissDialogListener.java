/*
 * Dialog button handler for the image viewer that closes the dialog and makes no call on the
 * activity it stores.
 */
package creative.photo.frames.forest.activity;

import android.content.DialogInterface;

// Just dismisses the dialog.
class DismissDialogListener implements DialogInterface.OnClickListener {

    final CreationViewActivity activity;

    DismissDialogListener(CreationViewActivity creationViewActivity) {
        this.activity = creationViewActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
