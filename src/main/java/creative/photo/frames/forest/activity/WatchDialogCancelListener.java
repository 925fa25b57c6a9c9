/*
 * CANCEL handler of the watch-video dialog. It only dismisses, so no ad is shown and the frame
 * stays locked.
 */
package creative.photo.frames.forest.activity;

class WatchDialogCancelListener implements android.content.DialogInterface.OnClickListener {
    final FrameItemClickListener holder;

    WatchDialogCancelListener(FrameItemClickListener holder) { this.holder = holder; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
