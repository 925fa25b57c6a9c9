/*
 * Click listener for a clip art's opacity button. It hides the navigation, shape, frame and effect
 * panels held by the clip art, shows its opacity panel, and installs an anonymous seek bar
 * listener that passes each progress value to clipArt.setOpacity.
 */
package creative.photo.frames.glass.StickUtils;

import android.view.View;
import android.widget.SeekBar;

/**
 * Shows the opacity panel in place of the other panels and points the opacity seek bar at this
 * clip art.
 */
class ClipArtOpacityClickListener implements View.OnClickListener {
    final ClipArt clipArt;

    ClipArtOpacityClickListener(ClipArt clipArt) {
        this.clipArt = clipArt;
    }

    @Override
    public void onClick(View v) {
        this.clipArt.navMenuPanel.setVisibility(View.GONE);
        this.clipArt.shapePanel.setVisibility(View.GONE);
        this.clipArt.framePanel.setVisibility(View.GONE);
        this.clipArt.effectPanel.setVisibility(View.GONE);
        this.clipArt.opacityPanel.setVisibility(View.VISIBLE);
        // Each call replaces the seek bar's previous listener.
        this.clipArt.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The progress is passed unscaled, so its range is whatever the shared seek bar's
                // maximum allows.
                clipArt.setOpacity(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
