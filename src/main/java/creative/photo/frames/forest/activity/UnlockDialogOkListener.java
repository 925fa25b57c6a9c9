/*
 * OK handler of the watch-video dialog. It starts the rewarded ad through
 * EditActivity.showRewardedAd and then dismisses the dialog.
 */
package creative.photo.frames.forest.activity;

class UnlockDialogOkListener implements android.content.DialogInterface.OnClickListener {
    final FrameItemClickListener holder;

    UnlockDialogOkListener(FrameItemClickListener holder) { this.holder = holder; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        holder.adapter.activity.showRewardedAd();
        dialog.dismiss();
    }
}
