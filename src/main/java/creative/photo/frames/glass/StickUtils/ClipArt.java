/*
 * A movable, tintable image sticker placed in a RelativeLayout. The constructor inflates the
 * clipart layout into the view itself and makes the given drawable the background of its image. It
 * fixes a 350 by 350 px size and wires touch handlers for dragging, scaling and rotating, plus
 * click handlers for delete and opacity. ClipArtTouchListener moves the sticker by editing the
 * layoutParams object held here, keeping its drag offsets in this class's fields. The frozen flag
 * blocks dragging, opacity and color changes; setLocation and dragging both cast getParent() to
 * RelativeLayout, so they need the view attached to one.
 */
package creative.photo.frames.glass.StickUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import creative.photo.frames.holi.R;

public class ClipArt extends RelativeLayout {
    Context context;
    RelativeLayout containerLayout;
    RelativeLayout.LayoutParams layoutParams;
    RelativeLayout clipArtView;
    ImageView overlayView;
    ImageView clipArtImage;
    SeekBar opacitySeekBar;
    /**
     * Distance from the left margin to the touch point, captured on ACTION_DOWN by
     * ClipArtTouchListener and subtracted on each move; dragOffsetY does the same for the top
     * margin.
     */
    int dragOffsetX;
    int dragOffsetY;
    int lastX;
    int lastY;
    RelativeLayout parentLayout;
    Drawable artDrawable;
    int imageIdCounter;
    public LayoutInflater inflater;
    LinearLayout navMenuPanel;
    LinearLayout opacityPanel;
    LinearLayout shapePanel;
    LinearLayout framePanel;
    LinearLayout effectPanel;
    ImageButton deleteButton;
    ImageButton rotateButton;
    ImageButton scaleButton;
    ImageButton opacityButton;
    /**
     * When true, setOpacity, setColor and dragging do nothing, though the controls are still shown
     * on touch.
     */
    boolean frozen = false;
    Bitmap cachedBitmap;
    float scaleFactor;
    int rotationAngle;
    int minMargin;
    int maxWidth;
    int maxHeight;
    int frameWidth;
    int frameHeight;
    int borderWidth;
    int borderHeight;
    float opacity = 1.0f;
    int colorIndex = 0;

    public ClipArt(Context context) {
        super(context);
    }

    /**
     * Inflating with attachToRoot true makes the clipart layout's views children of this sticker,
     * so the findViewById lookups below search only this sticker. The drawable becomes the image's
     * background, which is what setOpacity and setColor change, and the tag starts as 0 until
     * setColor stores a color in it.
     */
    public ClipArt(Context context, Drawable drawable, SeekBar sbOpacityStk,
                   LinearLayout navMenuPanel, LinearLayout opacityPanel, LinearLayout shapePanel,
                   LinearLayout framePanel, LinearLayout effectPanel) {
        super(context);
        this.context = context;
        clipArtView = this;
        this.artDrawable = drawable;
        this.opacitySeekBar = sbOpacityStk;
        this.navMenuPanel = navMenuPanel;
        this.opacityPanel = opacityPanel;
        this.shapePanel = shapePanel;
        this.framePanel = framePanel;
        this.effectPanel = effectPanel;
        this.dragOffsetX = 0;
        this.dragOffsetY = 0;
        this.lastX = 0;
        this.lastY = 0;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater.inflate(R.layout.clipart, this, true);
        this.deleteButton = (ImageButton) findViewById(R.id.del);
        this.rotateButton = (ImageButton) findViewById(R.id.rotate);
        this.scaleButton = (ImageButton) findViewById(R.id.sacle);
        this.opacityButton = (ImageButton) findViewById(R.id.opacity);
        this.overlayView = (ImageView) findViewById(R.id.image);
        this.layoutParams = new RelativeLayout.LayoutParams(350, 350);
        this.clipArtView.setLayoutParams(this.layoutParams);
        this.clipArtImage = (ImageView) findViewById(R.id.clipart);
        this.clipArtImage.setBackgroundDrawable(this.artDrawable);
        this.clipArtImage.setTag(Integer.valueOf(0));
        setOnTouchListener(new ClipArtTouchListener(this));
        this.scaleButton.setOnTouchListener(new ClipArtScaleTouchListener(this));
        this.rotateButton.setOnTouchListener(new ClipArtRotateTouchListener(this));
        this.deleteButton.setOnClickListener(new ClipArtDeleteClickListener(this));
        this.opacityButton.setOnClickListener(new ClipArtOpacityClickListener(this));
    }

    public void hideControls() {
        this.deleteButton.setVisibility(View.INVISIBLE);
        this.rotateButton.setVisibility(View.INVISIBLE);
        this.scaleButton.setVisibility(View.INVISIBLE);
        this.overlayView.setVisibility(View.INVISIBLE);
        this.opacityButton.setVisibility(View.INVISIBLE);
    }

    public ImageView getClipArtImage() {
        return this.clipArtImage;
    }

    public float getOpacity() {
        // Reads the ImageView's view alpha, a float from 0 to 1, not the background drawable's 0
        // to 255 alpha that setOpacity sets.
        return this.clipArtImage.getAlpha();
    }

    /**
     * alpha goes to Drawable.setAlpha, so the range is 0 to 255.
     */
    public void setOpacity(int alpha) {
        if (!this.frozen) {
            Log.e("freeze", "" + this.frozen);
            this.clipArtImage.getBackground().setAlpha(alpha);
        }
    }

    public void releaseBitmap() {
        this.cachedBitmap = null;
        this.clipArtView.performLongClick();
    }

    public void setColor(int color) {
        if (!this.frozen) {
            // Each output channel is 0.33 times the sum of the pixel's red, green and blue, plus
            // that channel of color, and alpha passes through. For a grey pixel (90, 90, 90)
            // tinted pure red, red is 89.1 + 255 and clamps to 255, while green and blue stay near
            // 89, giving a red tint.
            ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(new float[]{0.33f, 0.33f, 0.33f, 0.0f, Color.red(color), 0.33f, 0.33f, 0.33f, 0.0f, Color.green(color), 0.33f, 0.33f, 0.33f, 0.0f, Color.blue(color), 0.0f, 0.0f, 0.0f, 1.0f, 0.0f});
            this.clipArtImage.getBackground().setColorFilter(colorFilter);
            this.clipArtImage.setTag(color);
            this.clipArtView.performLongClick();
        }
    }

    public void setFreeze(boolean z) {
        this.frozen = z;
    }

    public void setImageId() {
        // Each call gives the image a new id offset from this view's id: with view id 10,
        // successive calls set 10, 11, 12.
        this.clipArtImage.setId(this.clipArtView.getId() + this.imageIdCounter);
        this.imageIdCounter++;
    }

    public void setLocation() {
        this.parentLayout = (RelativeLayout) getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.clipArtView.getLayoutParams();
        // Margins are random within the parent's size minus 400 px, so the parent must already be
        // laid out; a parent under 400 px on a side gives a negative range and a margin that can
        // come out negative.
        layoutParams.topMargin = (int) (Math.random() * ((double) (this.parentLayout.getHeight() - 400)));
        layoutParams.leftMargin = (int) (Math.random() * ((double) (this.parentLayout.getWidth() - 400)));
        this.clipArtView.setLayoutParams(layoutParams);
    }

    public void showControls() {
        this.deleteButton.setVisibility(View.VISIBLE);
        this.rotateButton.setVisibility(View.VISIBLE);
        this.scaleButton.setVisibility(View.VISIBLE);
        this.overlayView.setVisibility(View.VISIBLE);
        this.opacityButton.setVisibility(View.VISIBLE);
    }
}
