/*
 * Gesture callbacks for the GestureDetector that ClipArtTouchListener feeds touch-down events;
 * onDoubleTap returns false, reporting the double tap as unhandled.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ClipArtGestureListener extends GestureDetector.SimpleOnGestureListener {
    final ClipArtTouchListener touchListener;

    ClipArtGestureListener(ClipArtTouchListener clipArtTouchListener) {
        this.touchListener = clipArtTouchListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent motionEvent) {
        return false;
    }
}
