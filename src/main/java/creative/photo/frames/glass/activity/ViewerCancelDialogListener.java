/*
 * Dialog button handler for the creation viewer that only dismisses the dialog. The stored
 * activity reference is not used.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class ViewerCancelDialogListener implements DialogInterface.OnClickListener {
    final CreationViewActivity activity;

    ViewerCancelDialogListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
