package creative.photo.frames.fathersday.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import creative.photo.frames.holi.R;

@RunWith(RobolectricTestRunner.class)
public class BitmapHelperTest {

    private static View laidOut(Context context, int width, int height, int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        view.layout(0, 0, width, height);
        return view;
    }

    @Test
    public void decodeSampledBitmapReducesAResourceToItsRequest() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap full = BitmapHelper.decodeSampledBitmap(context.getResources(), R.drawable.ic_launcher, 48, 48);
        Bitmap half = BitmapHelper.decodeSampledBitmap(context.getResources(), R.drawable.ic_launcher, 24, 24);
        assertEquals(48, full.getWidth());
        assertEquals(24, half.getWidth());
        assertEquals(24, half.getHeight());
    }

    @Test
    public void calculateInSampleSizeTakesTheSmallerRatio() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 2000;
        options.outHeight = 1000;
        assertEquals(2, BitmapHelper.calculateInSampleSize(options, 500, 500));
        assertEquals(0, BitmapHelper.calculateInSampleSize(options, 500, 5000));
        options.outWidth = -1;
        options.outHeight = -1;
        assertEquals(1, BitmapHelper.calculateInSampleSize(options, 500, 500));
    }

    @Test
    public void createBitmapFromViewsDrawsTheSecondViewOverTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        View back = laidOut(context, 40, 30, Color.RED);
        View front = laidOut(context, 10, 10, Color.BLUE);
        Bitmap bitmap = BitmapHelper.createBitmapFromViews(back, front);
        assertEquals(40, bitmap.getWidth());
        assertEquals(30, bitmap.getHeight());
        assertEquals(Color.BLUE, bitmap.getPixel(5, 5));
        assertEquals(Color.RED, bitmap.getPixel(20, 20));
        assertNull(BitmapHelper.createBitmapFromViews(new View(context), front));
    }

    @Test
    public void captureViewDrawsTheViewOrReturnsNullWhenItHasNoSize() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = BitmapHelper.captureView(laidOut(context, 12, 8, Color.GREEN));
        assertEquals(12, bitmap.getWidth());
        assertEquals(Color.GREEN, bitmap.getPixel(11, 7));
        assertNull(BitmapHelper.captureView(new View(context)));
    }
}
