/*
 * Wraps one masked photo in a full-size layout, with an opacity button pinned to its top-right
 * corner that stays hidden until the photo is touched. onTouchEvent selects the photo and drags it
 * by changing its translation. The button's ShapeOpacityClickListener calls showOpacityPanel,
 * which hides the other editing panels and gives the shared opacity seek bar a new
 * ShapeOpacitySeekBarListener for this photo. The panels and the seek bar are passed in and shared
 * with the owner, so the seek bar belongs to whichever photo opened the panel last.
 */
package creative.photo.frames.glass.ShapeUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import creative.photo.frames.holi.R;

/**
 * A photo in the editor, drawn as the background of its image view: the photo already masked by
 * its shape. A touch selects it (its click listener runs and the opacity button shows) and a drag
 * moves it. The opacity button opens the opacity panel, whose seek bar then sets the photo's alpha
 * (0 to 255).
 */
public class ShapeView extends RelativeLayout {
    ImageView imageView;
    ImageButton opacityButton;
    SeekBar opacitySeekBar;
    LinearLayout opacityLayout, navMenuLayout, shapeLayout, frameLayout, effectLayout;
    /**
     * Raw screen position of the previous touch event; each move adds only the change since that
     * event.
     */
    float lastX, lastY;

    public ShapeView(Context context, Bitmap bitmap, SeekBar opacitySeekBar, LinearLayout opacityLayout,
                     LinearLayout navMenuLayout, LinearLayout shapeLayout, LinearLayout frameLayout,
                     LinearLayout effectLayout) {
        super(context);
        this.opacitySeekBar = opacitySeekBar;
        this.opacityLayout = opacityLayout;
        this.navMenuLayout = navMenuLayout;
        this.shapeLayout = shapeLayout;
        this.frameLayout = frameLayout;
        this.effectLayout = effectLayout;
        // Fills the parent, so every photo starts over the whole editing area.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        imageView = new ImageView(context);
        // The photo is the image view's background, not its image, which is why opacity changes go
        // through getBackground.
        imageView.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        addView(imageView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        opacityButton = new ImageButton(context);
        opacityButton.setImageResource(R.drawable.ic_opacity_shape);
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(opacityButton, buttonParams);
        opacityButton.setOnClickListener(new ShapeOpacityClickListener(this));
        // Hidden from the start; ACTION_DOWN shows it and hideControls hides it again.
        opacityButton.setVisibility(View.INVISIBLE);
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void hideControls() {
        opacityButton.setVisibility(View.INVISIBLE);
    }

    /**
     * The click runs first, so an owner that clears every selection on it does not hide this
     * photo's button again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                performClick();
                opacityButton.setVisibility(View.VISIBLE);
                // Raw coordinates are used because the view itself moves under the finger, which
                // would shift view-relative coordinates.
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with lastX at 100, a move to raw x 130 shifts the translation by 30 px;
                // lastX then becomes 130, so the next move adds only its own change.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // Returning true for every action keeps the later MOVE events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Shows only the opacity panel and points its seek bar at this photo.
     */
    void showOpacityPanel() {
        navMenuLayout.setVisibility(View.GONE);
        shapeLayout.setVisibility(View.GONE);
        frameLayout.setVisibility(View.GONE);
        effectLayout.setVisibility(View.GONE);
        opacityLayout.setVisibility(View.VISIBLE);
        // Replacing the listener detaches whichever photo held the seek bar before.
        opacitySeekBar.setOnSeekBarChangeListener(new ShapeOpacitySeekBarListener(this));
    }
}
