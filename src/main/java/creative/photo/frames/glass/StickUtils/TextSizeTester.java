/*
 * Tests a trial text size for the owner AutoResizeTextView, using the owner's textPaint and
 * textRect as scratch space, so the paint is left at the last size tried. Single-line text is
 * sized by font spacing and measureText; other text is laid out with StaticLayout at widthLimit.
 */
package creative.photo.frames.glass.StickUtils;

import android.annotation.TargetApi;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;

class TextSizeTester implements SizeTester {
    final AutoResizeTextView owner;

    TextSizeTester(AutoResizeTextView autoResizeTextView) {
        this.owner = autoResizeTextView;
    }

    // Returns -1 if the text at the given size fits into rectF, 1 if it is too big.
    @Override
    @TargetApi(16)
    public int measure(int textSize, RectF rectF) {
        this.owner.textPaint.setTextSize(textSize);
        String text = this.owner.getText().toString();
        if (this.owner.getMaxLines() == 1) {
            this.owner.textRect.bottom = this.owner.textPaint.getFontSpacing();
            this.owner.textRect.right = this.owner.textPaint.measureText(text);
        } else {
            StaticLayout staticLayout = new StaticLayout(text, this.owner.textPaint, this.owner.widthLimit, Layout.Alignment.ALIGN_NORMAL, this.owner.spacingMult, this.owner.spacingAdd, true);
            // More lines than getMaxLines rejects at once, before any width is measured; the code
            // treats -1 as no line limit.
            if (!(this.owner.getMaxLines() == -1 || staticLayout.getLineCount() <= this.owner.getMaxLines())) {
                return 1;
            }
            this.owner.textRect.bottom = staticLayout.getHeight();
            int maxLineWidth = -1;
            for (int line = 0; line < staticLayout.getLineCount(); line++) {
                if (maxLineWidth < staticLayout.getLineWidth(line)) {
                    maxLineWidth = (int) staticLayout.getLineWidth(line);
                }
            }
            this.owner.textRect.right = maxLineWidth;
        }
        // Moved to the origin so the containment test compares sizes: with rectF (0, 0, 200, 100),
        // text 180 wide and 120 high returns 1.
        this.owner.textRect.offsetTo(0.0f, 0.0f);
        if (rectF.contains(this.owner.textRect)) {
            return -1;
        } else {
            return 1;
        }
    }
}
