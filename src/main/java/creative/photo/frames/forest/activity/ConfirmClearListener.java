package creative.photo.frames.forest.activity;

import android.content.DialogInterface;

// Runs activity.clearSelectedCreations, then dismisses the dialog.
class ConfirmClearListener implements DialogInterface.OnClickListener {

    final CreationActivity activity;

    ConfirmClearListener(CreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If clearSelectedCreations throws, dismiss is never reached and the dialog stays open.
        activity.clearSelectedCreations();
        dialog.dismiss();
    }
}
