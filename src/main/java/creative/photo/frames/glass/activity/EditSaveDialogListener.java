/*
 * Save confirmation handler. It hides the shape, sticker and clip-art controls, combines the edit
 * and sticker layouts into AppData.finalImage, and then opens FinalActivity.
 */
package creative.photo.frames.glass.activity;

import android.content.DialogInterface;
import android.content.Intent;

import creative.photo.frames.glass.utils.AppData;

class EditSaveDialogListener implements DialogInterface.OnClickListener {
    final EditActivity activity;

    EditSaveDialogListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.hideShapeControls();
        this.activity.hideStickerControls();
        this.activity.hideClipArtControls();
        // The hide calls run before combineViews, so the image is built after those controls are
        // hidden. The image reaches FinalActivity through the static AppData field, because the
        // intent carries no extras.
        AppData.finalImage = AppData.combineViews(activity.editLayout, activity.stickerLayout);
        Intent intent = new Intent(activity, FinalActivity.class);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
