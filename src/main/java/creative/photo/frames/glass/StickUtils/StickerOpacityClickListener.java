/*
 * Click listener that forwards a click on the sticker's opacity icon to StickerView.setTextOpacity
 * and keeps no state of its own.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.View;

/**
 * The opacity icon opens the sticker's opacity panel.
 */
class StickerOpacityClickListener implements View.OnClickListener {
    final StickerView stickerView;

    StickerOpacityClickListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public void onClick(View v) {
        this.stickerView.setTextOpacity();
    }
}
