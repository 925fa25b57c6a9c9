package creative.photo.frames.glass.StickUtils;

import android.graphics.RectF;

/**
 * measure returns -1 when text at size i fits in rectF and 1 when it does not, as TextSizeTester
 * does.
 */
interface SizeTester {
    int measure(int i, RectF rectF);
}
