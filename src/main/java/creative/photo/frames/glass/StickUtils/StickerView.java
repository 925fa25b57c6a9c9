/*
 * A square sticker frame, 100 dp on a side and centered in its parent, with the subclass's content
 * view, a border image and three 30 dp corner icons stacked inside. Each constructor runs
 * setupControls, which asks the subclass for createContentView while the superclass is still
 * constructing. One StickerTouchListener serves both the frame and the scale icon, while the
 * delete and opacity icons get click listeners bound to this view.
 */
package creative.photo.frames.glass.StickUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import creative.photo.frames.holi.R;

/**
 * Draggable view used as root layout for dynamically created stickers,
 * with border, scale, delete and opacity controls.
 */
public abstract class StickerView extends FrameLayout {
    private static final int iconSizeDp = 30;
    private static final int viewSizeDp = 100;
    public static final String VIEW_TAG = "com.stickerView";

    private ImageView borderImage;
    private ImageView scaleImage;
    private ImageView deleteImage;
    private ImageView opacityImage;

    /**
     * Set only by the one-argument constructor; the other two leave it null.
     */
    Context viewContext;

    float touchStartX = -1;
    float touchStartY = -1;
    float initialWidth = -1;
    float initialHeight = -1;
    double initialAngle = -1;
    double lastAngle = -1;
    double pivotX;
    double pivotY;
    float rotationStart = -1;
    float scaleStart = -1;
    float startDistanceX = -1;
    float startDistanceY = -1;
    float currentAngle = -1;
    float currentScale = -1;

    public StickerView(Context context) {
        super(context);
        setupControls(context);
        viewContext = context;
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupControls(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupControls(context);
    }

    public boolean isMirrored() {
        // True only when the content view's Y rotation is exactly -180 degrees, so it relies on
        // createContentView returning the same view on each call.
        return createContentView().getRotationY() == -180f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Euclidean distance from (x1, y1) to (x2, y2); for example (0,0) to (3,4) gives 5.
     */
    final double distance(double x1, double y1, double x2, double y2) {
        return Math.sqrt(Math.pow(y2 - y1, 2.0d) + Math.pow(x2 - x1, 2.0d));
    }

    static int dpToPx(float dp, Context context) {
        // Scales by densityDpi / 160 and truncates: 30 dp is 90 px at 480 dpi and 78 px at 420
        // dpi.
        return (int) (context.getResources().getDisplayMetrics().densityDpi / 160.0f * dp);
    }

    private float[] toLocalCoordinates(float x, float y) {
        // Subtracts the parent's position within its own parent; the view must be attached, since
        // getParent() is cast to View.
        return new float[]{x - ((View)getParent()).getX(), y - ((View) getParent()).getY()};
    }


    /**
     * Initialized after super() returns but before the constructor body, so it already exists when
     * setupControls attaches it.
     */
    private View.OnTouchListener touchListener = new StickerTouchListener(this);

    /**
     * Children are added in z-order: content at the bottom, then the border, then the three icons
     * on top. Content and border are inset by half an icon size, so each 30 dp corner icon
     * overhangs the border by half. An exception skips every remaining step.
     */
    private void setupControls(Context context) {
        try {
            this.borderImage = new ImageView(context);
            this.borderImage.setImageResource(R.drawable.bordertext);
            this.scaleImage = new ImageView(context);
            this.deleteImage = new ImageView(context);
            this.opacityImage = new ImageView(context);
            this.scaleImage.setImageResource(R.drawable.ic_resize_shape);
            this.deleteImage.setImageResource(R.drawable.ic_delete_shape);
            this.opacityImage.setImageResource(R.drawable.ic_opacity_shape);
            setTag("DraggableViewGroup");
            this.borderImage.setTag("iv_border");
            this.scaleImage.setTag("iv_scale");
            this.deleteImage.setTag("iv_delete");
            this.opacityImage.setTag("iv_opacity");
            // Half an icon, used as the inset of content and border; at 480 dpi that is 45 px
            // inside a 300 px frame.
            int iconMargin = dpToPx(iconSizeDp, getContext()) / 2;
            int viewSize = dpToPx(viewSizeDp, getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(viewSize, viewSize);
            layoutParams.gravity = Gravity.CENTER;
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            contentParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
            LayoutParams borderParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            borderParams.setMargins(iconMargin, iconMargin, iconMargin, iconMargin);
            LayoutParams scaleParams = new FrameLayout.LayoutParams(dpToPx(iconSizeDp, getContext()), dpToPx(iconSizeDp, getContext()));
            scaleParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            LayoutParams deleteParams = new FrameLayout.LayoutParams(dpToPx(iconSizeDp, getContext()), dpToPx(iconSizeDp, getContext()));
            deleteParams.gravity = Gravity.TOP | Gravity.RIGHT;
            LayoutParams opacityParams = new FrameLayout.LayoutParams(dpToPx(iconSizeDp, getContext()), dpToPx(iconSizeDp, getContext()));
            opacityParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
            setLayoutParams(layoutParams);
            // createContentView runs here during construction, so subclass fields with
            // initializers are not yet set.
            addView(createContentView(), contentParams);
            addView(this.borderImage, borderParams);
            addView(this.scaleImage, scaleParams);
            addView(this.deleteImage, deleteParams);
            addView(this.opacityImage, opacityParams);
            // Only the frame and the scale icon get touch handling; the delete and opacity icons
            // respond to clicks.
            setOnTouchListener(touchListener);
            this.scaleImage.setOnTouchListener(touchListener);
            this.deleteImage.setOnClickListener(new StickerDeleteClickListener(this));
            this.opacityImage.setOnClickListener(new StickerOpacityClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty hooks for subclasses; StickerTextView overrides onSelectionChanged only to call this.
     */
    protected void onControlsReset() {
    }

    protected void onSelectionChanged(boolean selected) {
    }

    public void setControlItemsHidden() {
        // INVISIBLE keeps the controls' space, so the content does not move; the content view
        // itself stays visible.
        this.borderImage.setVisibility(View.INVISIBLE);
        this.scaleImage.setVisibility(View.INVISIBLE);
        this.deleteImage.setVisibility(View.INVISIBLE);
        this.opacityImage.setVisibility(View.INVISIBLE);
    }

    public void setControlItemsVisible() {
        this.borderImage.setVisibility(View.VISIBLE);
        this.scaleImage.setVisibility(View.VISIBLE);
        this.deleteImage.setVisibility(View.VISIBLE);
        this.opacityImage.setVisibility(View.VISIBLE);
    }

    /**
     * Called from setupControls during construction and again by each isMirrored call.
     */
    protected abstract View createContentView();

    abstract void setTextOpacity();

}
