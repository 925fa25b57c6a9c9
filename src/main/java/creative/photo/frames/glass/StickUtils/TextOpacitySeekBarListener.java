/*
 * Seek bar listener bound to one StickerTextView; every change, whether from the user or from
 * code, becomes a view alpha by dividing the progress by the bar's maximum.
 */
package creative.photo.frames.glass.StickUtils;

import android.widget.SeekBar;

/**
 * Applies the opacity seek bar to the text of one StickerTextView: 0 is transparent, the bar's
 * maximum is opaque.
 */
class TextOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final StickerTextView stickerTextView;

    TextOpacitySeekBarListener(StickerTextView stickerTextView) {
        this.stickerTextView = stickerTextView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: progress 64 on a bar with a maximum of 255 gives an alpha of about 0.25; the
        // float cast keeps the division from truncating to 0.
        this.stickerTextView.textView.setAlpha(progress / (float) seekBar.getMax());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
