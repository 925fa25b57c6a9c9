/*
 * Click listener for a clip art's delete button: it records the clip art's parent in parentLayout
 * and removes the clip art from that layout.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * The delete button removes the clip art from the sticker layout.
 */
class ClipArtDeleteClickListener implements View.OnClickListener {
    final ClipArt clipArt;

    ClipArtDeleteClickListener(ClipArt clipArt) {
        this.clipArt = clipArt;
    }

    @Override
    public void onClick(View v) {
        // The cast needs the clip art to sit directly in a RelativeLayout; parentLayout still
        // refers to that layout after the removal.
        this.clipArt.parentLayout = (RelativeLayout) this.clipArt.getParent();
        this.clipArt.parentLayout.removeView(this.clipArt);
    }
}
