package creative.photo.frames.forest.activity;

import creative.photo.frames.forest.utils.AppState;

class ShareOptionOneListener implements android.content.DialogInterface.OnClickListener {
    final FinalActivity activity;

    ShareOptionOneListener(FinalActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The share is logged with tag "1" only when a saved path exists; the dialog closes either
        // way.
        if (AppState.savedPath != null) {
            activity.shareTracker.logShare(AppState.savedPath, "1");
        }
        dialog.dismiss();
    }
}
