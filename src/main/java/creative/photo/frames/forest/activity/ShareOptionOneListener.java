package creative.photo.frames.forest.activity;

import creative.photo.frames.glass.utils.AppData;

class ShareOptionOneListener implements android.content.DialogInterface.OnClickListener {
    final FinalActivity activity;

    ShareOptionOneListener(FinalActivity activity) { this.activity = activity; }

    @Override
    public void onClick(android.content.DialogInterface dialog, int which) {
        // The saved picture is set as wallpaper with flag "1" only when a saved path exists; the
        // dialog closes either way.
        if (AppData.savedImagePath != null) {
            activity.wallpaperSaver.setWallpaper(AppData.savedImagePath, "1");
        }
        dialog.dismiss();
    }
}
