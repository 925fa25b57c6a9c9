package creative.photo.frames.forest.activity;

import creative.photo.frames.forest.utils.AppState;

class ShareOptionThreeListener implements android.content.DialogInterface.OnClickListener {
    final FinalActivity activity;

    ShareOptionThreeListener(FinalActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The share is logged with tag "3" only when a saved path exists; the dialog closes either
        // way.
        if (AppState.savedPath != null) {
            activity.shareTracker.logShare(AppState.savedPath, "3");
        }
        dialog.dismiss();
    }
}
