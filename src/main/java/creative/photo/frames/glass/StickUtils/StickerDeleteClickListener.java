/*
 * Click listener for a sticker's delete icon; it removes the sticker from whatever ViewGroup is
 * its parent, so the sticker must still be attached when the icon is clicked.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.View;
import android.view.ViewGroup;

/**
 * The delete icon removes its sticker from the layout that holds it.
 */
class StickerDeleteClickListener implements View.OnClickListener {
    final StickerView stickerView;

    StickerDeleteClickListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View v) {
        ((ViewGroup) this.stickerView.getParent()).removeView(this.stickerView);
    }
}
