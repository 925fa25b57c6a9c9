/*
 * Seek bar listener bound to one ShapeView; each progress change is written straight to the alpha
 * of that view's background drawable, and the image view is then invalidated so it redraws.
 */
package creative.photo.frames.glass.ShapeUtils;

import android.widget.SeekBar;

/**
 * Sets the photo's alpha to the seek bar's progress (0 to 255).
 */
class ShapeOpacitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ShapeView shapeView;

    ShapeOpacitySeekBarListener(ShapeView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Drawable alpha runs 0 to 255, so progress 128 draws the photo about half transparent;
        // changes made by code are applied the same as user drags.
        shapeView.imageView.getBackground().setAlpha(progress);
        shapeView.imageView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
