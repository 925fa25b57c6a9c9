/*
 * OK handler for the no-video notice on a locked frame: it closes the dialog and nothing more,
 * leaving the frame locked.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;

class NoVideoDialogDismissListener implements DialogInterface.OnClickListener {
    final FrameItemClickListener frameListener;
    NoVideoDialogDismissListener(FrameItemClickListener fl){
        frameListener=fl;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
