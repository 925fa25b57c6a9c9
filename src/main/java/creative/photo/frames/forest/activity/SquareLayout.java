/*
 * RelativeLayout measured with its width constraint also used as its height constraint; for
 * example, an exact 720 px width spec gives a 720 by 720 layout. The three constructors only pass
 * through to the parent.
 */
package creative.photo.frames.forest.activity;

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

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width spec is used for both dimensions to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
