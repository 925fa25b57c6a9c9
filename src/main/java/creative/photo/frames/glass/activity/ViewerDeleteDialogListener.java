/*
 * Delete confirmation handler for the creation viewer. It calls the activity's deleteCurrentImage
 * and then dismisses the dialog, always in that order.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class ViewerDeleteDialogListener implements DialogInterface.OnClickListener {
    final CreationViewActivity activity;

    ViewerDeleteDialogListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCurrentImage();
        dialog.dismiss();
    }
}
