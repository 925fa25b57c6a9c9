/*
 * A RelativeLayout that always measures itself as a square, with the height taken from the width.
 */
package creative.photo.frames.glass.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The width spec is passed for both dimensions, so an exact width of 720 gives a 720 by
        // 720 layout whatever height the parent offers.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }



}
