/*
 * OK handler for the rewarded-unlock offer: reaches the edit screen through the frame listener's
 * adapter, starts the rewarded ad, then dismisses the dialog.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class UnlockDialogOkListener implements DialogInterface.OnClickListener {
    final FrameItemClickListener frameListener;
    UnlockDialogOkListener(FrameItemClickListener fl){
        frameListener=fl;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        frameListener.frameAdapter.editActivity.showRewardedAd();dialog.dismiss();
    }
}
