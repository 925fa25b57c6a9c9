/*
 * Turns a clip art by the change in the finger's angle around the clip art's centre. ACTION_DOWN
 * records that centre in screen coordinates, the starting finger angle and the current rotation.
 * Each ACTION_MOVE sets the rotation to that base plus the angle swept since touch-down.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dragging the rotate button turns the clip art about its centre by the angle the finger sweeps
 * around that centre. Ignored while the clip art is frozen.
 */
class ClipArtRotateTouchListener implements View.OnTouchListener {
    final ClipArt clipArt;
    private float centerX;
    private float centerY;
    private double startAngle;

    ClipArtRotateTouchListener(ClipArt clipArt) {
        this.clipArt = clipArt;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.clipArt.frozen) {
            // Still returns true, so the button of a frozen clip art swallows the gesture.
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int[] parentLocation = new int[2];
                ((View) this.clipArt.getParent()).getLocationOnScreen(parentLocation);
                // getLeft and getTop ignore rotation, and the rotation turns about the centre, so
                // this point stays still while the clip art turns.
                this.centerX = parentLocation[0] + this.clipArt.getLeft() + this.clipArt.getWidth() / 2f;
                this.centerY = parentLocation[1] + this.clipArt.getTop() + this.clipArt.getHeight() / 2f;
                this.startAngle = angleAt(event);
                this.clipArt.rotationAngle = (int) this.clipArt.getRotation();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a base of 30 and the finger starting right of the centre (angle
                // 0), moving the finger straight below the centre gives an atan2 of 90, so the
                // rotation becomes 120. Screen y grows downward, so rising angles turn the clip
                // art clockwise.
                this.clipArt.setRotation((float) (this.clipArt.rotationAngle + angleAt(event) - this.startAngle));
                break;
        }
        return true;
    }

    // Angle in degrees of the finger around the clip art's centre.
    private double angleAt(MotionEvent event) {
        return Math.toDegrees(Math.atan2(event.getRawY() - this.centerY, event.getRawX() - this.centerX));
    }
}
