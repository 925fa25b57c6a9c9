/*
 * OK handler for the no-video dialog of a locked frame. It only closes the dialog, so the frame's
 * lock value does not change.
 */
package creative.photo.frames.forest.activity;

class NoVideoDialogListener implements android.content.DialogInterface.OnClickListener {
    final FrameItemClickListener holder;

    NoVideoDialogListener(FrameItemClickListener holder) { this.holder = holder; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
