package creative.photo.frames.forest.activity;

import android.content.DialogInterface;
import android.content.Intent;

import creative.photo.frames.forest.utils.AppState;

// Composes the final image from the current layouts and opens FinalActivity.
class SaveConfirmListener implements DialogInterface.OnClickListener {

    final EditActivity activity;

    SaveConfirmListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selections and sticker controls are cleared before composeImage reads the layouts.
        activity.clearShapeSelections();
        activity.hideStickerControls();
        activity.clearClipArtSelections();

        // The result is stored in AppState before FinalActivity starts, so it is already set when
        // that activity opens.
        AppState.composedImage = AppState.composeImage(activity.editLayout, activity.stickerLayout);

        Intent intent = new Intent(activity, FinalActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
