/*
 * CANCEL handler for the rewarded-unlock offer: closes the dialog, so the frame stays locked and
 * no video plays.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class UnlockDialogDismissListener implements DialogInterface.OnClickListener {
    final FrameItemClickListener frameListener;
    UnlockDialogDismissListener(FrameItemClickListener fl){
        frameListener=fl;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
