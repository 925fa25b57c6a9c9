/*
 * Drags a ClipArt by rewriting the left and top margins of its shared layoutParams. A touch-down
 * records how far the finger sits from the current margins, and each move subtracts that offset
 * from the new raw screen point, so the grip point stays under the finger.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import creative.photo.frames.holi.R;

class ClipArtTouchListener implements View.OnTouchListener {
    final ClipArt clipArt;
    final GestureDetector gestureDetector;

    ClipArtTouchListener(ClipArt clipArt) {
        this.clipArt = clipArt;
        this.gestureDetector = new GestureDetector(this.clipArt.context, new ClipArtGestureListener(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Runs before the frozen check, so a frozen sticker still shows its controls and, by the
        // return below, still consumes the touch.
        this.clipArt.showControls();
        if (!this.clipArt.frozen) {
            int rawX;
            int rawY;
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.clipArt.clipArtView.invalidate();
                    this.gestureDetector.onTouchEvent(motionEvent);
                    this.clipArt.clipArtView.bringToFront();
                    this.clipArt.clipArtView.performClick();
                    // Example: a left margin of 100 and a touch at raw x 250 give an offset of
                    // 150; a later move to raw x 300 sets the left margin to 150.
                    this.clipArt.dragOffsetX = (int) (motionEvent.getRawX() - ((float) this.clipArt.layoutParams.leftMargin));
                    this.clipArt.dragOffsetY = (int) (motionEvent.getRawY() - ((float) this.clipArt.layoutParams.topMargin));
                    break;
                case MotionEvent.ACTION_MOVE:
                    rawX = (int) motionEvent.getRawX();
                    rawY = (int) motionEvent.getRawY();
                    this.clipArt.parentLayout = (RelativeLayout) this.clipArt.getParent();
                    // Each axis updates only if the new margin keeps at least a third of the
                    // sticker inside the parent. For a 350 px sticker in a 1080 px parent, left
                    // must be above -233 and below 964; otherwise x stays put while y may still
                    // move.
                    if (rawX - this.clipArt.dragOffsetX > (-(this.clipArt.clipArtView.getWidth() * 2) / 3) && rawX - this.clipArt.dragOffsetX < this.clipArt.parentLayout.getWidth() - (this.clipArt.clipArtView.getWidth() / 3)) {
                        this.clipArt.layoutParams.leftMargin = rawX - this.clipArt.dragOffsetX;
                    }
                    if (rawY - this.clipArt.dragOffsetY > (-(this.clipArt.clipArtView.getHeight() * 2) / 3) && rawY - this.clipArt.dragOffsetY < this.clipArt.parentLayout.getHeight() - (this.clipArt.clipArtView.getHeight() / 3)) {
                        this.clipArt.layoutParams.topMargin = rawY - this.clipArt.dragOffsetY;
                    }
                    this.clipArt.layoutParams.rightMargin = this.clipArt.context.getResources().getInteger(R.integer.layout_group_margin);
                    this.clipArt.layoutParams.bottomMargin = this.clipArt.context.getResources().getInteger(R.integer.layout_group_margin);
                    this.clipArt.clipArtView.setLayoutParams(this.clipArt.layoutParams);
                    break;
            }
        }
        return true;
    }
}
