/*
 * Refits its text size whenever the text, the view size or the requested maximum changes. All
 * three paths call fitText, which binary-searches whole pixel sizes with TextSizeTester and
 * applies the result through TextView's pixel-unit setter. fitText refreshes textPaint and
 * widthLimit before each search so the tester measures with the current paint and width.
 */
package creative.photo.frames.glass.StickUtils;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView whose text shrinks to fit the view. The size given to setTextSize is the largest tried;
 * the largest size that TextSizeTester reports as fitting is the one shown.
 */
public class AutoResizeTextView extends TextView {
    /**
     * Lower bound in pixels; if maxTextSize is below it, the search loop never runs and 20 px is
     * applied anyway.
     */
    private static final int MIN_TEXT_SIZE_PX = 20;

    /**
     * Read and overwritten by TextSizeTester while a size is measured.
     */
    TextPaint textPaint;
    RectF textRect = new RectF();
    int widthLimit;
    float spacingMult = 1.0f;
    float spacingAdd = 0.0f;

    private float maxTextSize;
    private RectF availableRect = new RectF();
    private SizeTester sizeTester;
    private boolean initialized;

    public AutoResizeTextView(Context context) {
        super(context);
        textPaint = new TextPaint(getPaint());
        // getTextSize returns pixels, so the first upper bound is the size TextView was created
        // with.
        maxTextSize = getTextSize();
        sizeTester = new TextSizeTester(this);
        // TextView's constructor already calls onTextChanged; fitting starts only from here.
        initialized = true;
    }

    /**
     * size is in sp, as for TextView, and becomes the upper bound of the fitted size.
     */
    @Override
    public void setTextSize(float size) {
        // At a scaledDensity of 2, a request of 30 sp becomes an upper bound of 60 px.
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        fitText();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fitText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitText();
    }

    /**
     * Binary search between the minimum and maxTextSize for the largest size that fits the space
     * inside the paddings. Nothing is done before the view has a size.
     */
    private void fitText() {
        if (!initialized) {
            return;
        }
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // A fresh copy picks up the current typeface.
        textPaint = new TextPaint(getPaint());
        widthLimit = width;
        availableRect.set(0, 0, width, height);
        int low = MIN_TEXT_SIZE_PX;
        int high = (int) maxTextSize;
        int best = low;
        while (low <= high) {
            // The unsigned shift halves the sum without going negative, even if low plus high
            // overflows int.
            int mid = (low + high) >>> 1;
            // A negative result counts as fitting. Example with bounds 20 and 60: mid 40 fits, so
            // best is 40 and low becomes 41; mid 50 fails, so high becomes 49; the range keeps
            // narrowing until low passes high, and best then holds the largest fitting size tried.
            if (sizeTester.measure(mid, availableRect) < 0) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }
        // Uses the pixel unit because best is already in pixels, and the one-argument override
        // would treat the value as a new maximum and refit.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best);
    }
}
