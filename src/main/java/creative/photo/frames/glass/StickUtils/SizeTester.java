package creative.photo.frames.glass.StickUtils;

import android.graphics.RectF;

/**
 * measure returns -1 when text at textSize fits in rectF and 1 when it does not, as TextSizeTester
 * does.
 */
interface SizeTester {
    int measure(int textSize, RectF rectF);
}
