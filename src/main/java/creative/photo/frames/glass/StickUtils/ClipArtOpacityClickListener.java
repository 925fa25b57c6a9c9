package creative.photo.frames.glass.StickUtils;

import android.view.View;
import android.widget.SeekBar;

/**
 * Shows the opacity panel in place of the other panels and points the opacity seek bar at this
 * clip art. EditActivity passes the navigation menu as the first panel and the opacity panel as
 * the second.
 */
class ClipArtOpacityClickListener implements View.OnClickListener {
    final ClipArt clipArt;

    ClipArtOpacityClickListener(ClipArt clipArt) {
        this.clipArt = clipArt;
    }

    @Override
    public void onClick(View v) {
        this.clipArt.toolPanelOne.setVisibility(View.GONE);
        this.clipArt.toolPanelThree.setVisibility(View.GONE);
        this.clipArt.toolPanelFour.setVisibility(View.GONE);
        this.clipArt.toolPanelFive.setVisibility(View.GONE);
        this.clipArt.toolPanelTwo.setVisibility(View.VISIBLE);
        // Each call replaces the seek bar's previous listener.
        this.clipArt.opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
