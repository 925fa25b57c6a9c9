package creative.photo.frames.forest.activity;

import android.content.DialogInterface;
import android.content.Intent;

import creative.photo.frames.glass.utils.AppData;

// Composes the final image from the current layouts and opens FinalActivity.
class SaveConfirmListener implements DialogInterface.OnClickListener {

    final EditActivity activity;

    SaveConfirmListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selections and sticker controls are cleared before combineViews reads the layouts.
        activity.clearShapeSelections();
        activity.hideStickerControls();
        activity.deactivateAllClipArt();

        // The result is stored in AppData before FinalActivity starts, so it is already set when
        // that activity opens.
        AppData.finalImage = AppData.combineViews(activity.editLayout, activity.stickerLayout);

        Intent intent = new Intent(activity, FinalActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
