/*
 * Resizes a clip art from its scale button by the ratio of the finger's current distance from the
 * clip art's centre to its distance at touch-down. ACTION_DOWN records the centre in screen
 * coordinates, that starting distance, and the layout size and margins. Each ACTION_MOVE scales
 * those recorded values, not the previous step's, so the size follows the finger without drift.
 * The new size and margins go into clipArt.layoutParams, which is then applied to clipArtView.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Dragging the scale button resizes the clip art by the finger's distance from its centre, which
 * stays in place. Ignored while the clip art is frozen.
 */
class ClipArtScaleTouchListener implements View.OnTouchListener {
    // Below this the four buttons would cover the art.
    private static final int MIN_SIZE = 100;

    final ClipArt clipArt;
    private float centerX;
    private float centerY;
    private double startDistance;
    private int startLeft;
    private int startTop;

    ClipArtScaleTouchListener(ClipArt clipArt) {
        this.clipArt = clipArt;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.clipArt.frozen) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.clipArt.parentLayout = (RelativeLayout) this.clipArt.getParent();
                int[] parentLocation = new int[2];
                this.clipArt.parentLayout.getLocationOnScreen(parentLocation);
                this.centerX = parentLocation[0] + this.clipArt.getLeft() + this.clipArt.getWidth() / 2f;
                this.centerY = parentLocation[1] + this.clipArt.getTop() + this.clipArt.getHeight() / 2f;
                this.startDistance = distanceFromCenter(event);
                // frameWidth and frameHeight keep the size at touch-down, which is the base every
                // move scales.
                this.clipArt.frameWidth = this.clipArt.layoutParams.width;
                this.clipArt.frameHeight = this.clipArt.layoutParams.height;
                this.startLeft = this.clipArt.layoutParams.leftMargin;
                this.startTop = this.clipArt.layoutParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a 200 by 200 clip art with the finger 100 px from its centre at
                // touch-down; at 150 px the factor is 1.5, which gives 300 by 300.
                this.clipArt.scaleFactor = (float) (distanceFromCenter(event) / this.startDistance);
                int width = (int) (this.clipArt.frameWidth * this.clipArt.scaleFactor);
                int height = (int) (this.clipArt.frameHeight * this.clipArt.scaleFactor);
                // A step that would make either side smaller than MIN_SIZE is skipped, so the last
                // accepted size stays.
                if (width >= MIN_SIZE && height >= MIN_SIZE) {
                    // The margins move by half the growth, so the centre keeps its place.
                    this.clipArt.layoutParams.leftMargin = this.startLeft - (width - this.clipArt.frameWidth) / 2;
                    this.clipArt.layoutParams.topMargin = this.startTop - (height - this.clipArt.frameHeight) / 2;
                    this.clipArt.layoutParams.width = width;
                    this.clipArt.layoutParams.height = height;
                    this.clipArt.clipArtView.setLayoutParams(this.clipArt.layoutParams);
                }
                break;
        }
        return true;
    }

    private double distanceFromCenter(MotionEvent event) {
        return Math.hypot(event.getRawX() - this.centerX, event.getRawY() - this.centerY);
    }
}
