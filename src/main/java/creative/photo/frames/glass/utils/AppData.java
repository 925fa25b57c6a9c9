/*
 * Keeps editor state in public static fields that every screen reads and writes directly, so the
 * state lasts as long as the process and has to be cleared by hand. The two methods only pass
 * through to BitmapHelper.
 */
package creative.photo.frames.glass.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;

import creative.photo.frames.fathersday.utils.BitmapHelper;
import creative.photo.frames.glass.ShapeUtils.PatternShape;
import creative.photo.frames.glass.ShapeUtils.ShapeItem;

/**
 * Process-wide editor state shared by both copies: the photos added to the editor, the text
 * patterns, the font names and the last composed picture with its saved path.
 */
public class AppData {
    public static ArrayList<ShapeItem> shapeItems = new ArrayList<>();
    public static ArrayList<PatternShape> patterns = new ArrayList<>();
    public static String[] fontFiles = BitmapHelper.fontFileNames;
    /**
     * Read by FinalActivity, which shows and saves it and then stores the resulting path, or null
     * on failure, in savedImagePath.
     */
    public static Bitmap finalImage;
    public static String savedImagePath;

    public static Bitmap combineViews(View base, View overlay) {
        return BitmapHelper.createBitmapFromViews(base, overlay);
    }

    public static Bitmap decodeSampledBitmap(Resources r, int resId, int width, int height) {
        return BitmapHelper.decodeSampledBitmap(r, resId, width, height);
    }
}
