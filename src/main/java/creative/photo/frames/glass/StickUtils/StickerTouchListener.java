/*
 * One touch listener serves two views, chosen by tag: the sticker body tagged DraggableViewGroup
 * and the scale icon tagged iv_scale. Touches on the body move the sticker with setX and setY.
 * Touches on the scale icon store a pivot and starting values in the sticker's own fields on
 * ACTION_DOWN, and each ACTION_MOVE reads them to set size and rotation together. A view with any
 * other tag has nothing done to it, but its touch is still consumed.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared by a sticker and its scale icon, told apart by their tags. Dragging the sticker moves
 * it; dragging the scale icon resizes the sticker by the finger's distance from its centre and
 * turns it by the finger's angle around that centre. Raw screen coordinates are used throughout.
 */
class StickerTouchListener implements View.OnTouchListener {
    final StickerView stickerView;

    StickerTouchListener(StickerView stickerView) {
        this.stickerView = stickerView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        StickerView sticker = this.stickerView;
        if ("DraggableViewGroup".equals(view.getTag())) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The tap reaches the sticker's click listener, which hides every control; this
                    // sticker's controls are shown again afterwards.
                    sticker.performClick();
                    sticker.setControlItemsVisible();
                    // Brought to the front so that a dragged sticker is drawn over its siblings.
                    sticker.bringToFront();
                    sticker.touchStartX = event.getRawX();
                    sticker.touchStartY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a sticker at x 50 dragged from raw x 200 to raw x 230 moves to x
                    // 80.
                    sticker.setX(sticker.getX() + event.getRawX() - sticker.touchStartX);
                    sticker.setY(sticker.getY() + event.getRawY() - sticker.touchStartY);
                    sticker.touchStartX = event.getRawX();
                    sticker.touchStartY = event.getRawY();
                    break;
            }
        } else if ("iv_scale".equals(view.getTag())) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The centre stays where it is while the icon is dragged.
                    int[] parentLocation = new int[2];
                    ((View) sticker.getParent()).getLocationOnScreen(parentLocation);
                    // getX is used because dragging moves the sticker through setX, so getLeft
                    // alone would miss the drag offset.
                    sticker.pivotX = parentLocation[0] + sticker.getX() + sticker.getWidth() / 2.0;
                    sticker.pivotY = parentLocation[1] + sticker.getY() + sticker.getHeight() / 2.0;
                    sticker.initialWidth = sticker.getWidth();
                    sticker.initialHeight = sticker.getHeight();
                    // scaleStart is the finger's starting distance from the pivot; each move
                    // divides the current distance by it.
                    sticker.scaleStart = (float) sticker.distance(sticker.pivotX, sticker.pivotY, event.getRawX(), event.getRawY());
                    sticker.initialAngle = angleAt(event);
                    // Rotation at touch-down; each move adds the swept angle to this value, not to
                    // the previous step's rotation.
                    sticker.rotationStart = sticker.getRotation();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: 100 px from the pivot at touch-down and 150 px now gives a scale of
                    // 1.5, so a 200 by 120 sticker becomes 300 by 180.
                    sticker.currentScale = (float) (sticker.distance(sticker.pivotX, sticker.pivotY, event.getRawX(), event.getRawY()) / sticker.scaleStart);
                    int width = (int) (sticker.initialWidth * sticker.currentScale);
                    int height = (int) (sticker.initialHeight * sticker.currentScale);
                    // Never smaller than two 30 dp icons, so the corner icons stay apart.
                    int minSize = StickerView.dpToPx(60.0f, sticker.getContext());
                    // A size below minSize in either direction is skipped, but the rotation below
                    // still follows the finger.
                    if (width >= minSize && height >= minSize) {
                        ViewGroup.LayoutParams params = sticker.getLayoutParams();
                        params.width = width;
                        params.height = height;
                        sticker.setLayoutParams(params);
                    }
                    sticker.lastAngle = angleAt(event);
                    // Example: a rotation of 10 at touch-down, with the finger starting at angle 0
                    // and now at 45, gives 55 degrees.
                    sticker.currentAngle = (float) (sticker.rotationStart + sticker.lastAngle - sticker.initialAngle);
                    sticker.setRotation(sticker.currentAngle);
                    break;
            }
        }
        // Returning true keeps the rest of the gesture coming to this listener, untagged views
        // included.
        return true;
    }

    // Angle in degrees of the finger around the sticker's centre.
    private double angleAt(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getRawY() - this.stickerView.pivotY, event.getRawX() - this.stickerView.pivotX));
    }
}
