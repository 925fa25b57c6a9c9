// Stand-in for the lyrebird effects library's com.lyrebirdstudio.lyrebirdlibrary.EffectFragment:
// its static colour effects. applyEffect(position, bitmap) recolours a mutable bitmap in place
// with effect 0 to 33, each a colour matrix; d holds the matrices once a() has built them.
package com.lyrebirdstudio.lyrebirdlibrary;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class EffectFragment {

    static final String[] NAMES = {
            "Mono", "Sepia", "Invert", "Vivid", "Muted", "Bright", "Dark", "Contrast", "Soft",
            "Swap RB", "Swap RG", "Swap GB", "Shift GBR", "Shift BRG", "Red", "Green", "Blue",
            "Warm", "Cool", "Hue 60", "Hue 120", "Hue 180", "Hue 240", "Hue 300", "Red B&W",
            "Green B&W", "Blue B&W", "Noir", "Vintage", "Night", "Faded", "Lomo", "Polaroid",
            "Purple"
    };

    /**
     * The colour matrix of each effect position, null until a() builds them.
     */
    public static ColorMatrix[] d;

    /**
     * Builds the colour matrices of the 34 effects into d.
     */
    public static void a() {
        ColorMatrix[] matrices = new ColorMatrix[NAMES.length];
        matrices[0] = saturation(0f);
        matrices[1] = new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        matrices[2] = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        matrices[3] = saturation(1.8f);
        matrices[4] = saturation(0.4f);
        matrices[5] = offset(40, 40, 40);
        matrices[6] = offset(-40, -40, -40);
        matrices[7] = contrast(1.5f);
        matrices[8] = contrast(0.6f);
        matrices[9] = channels(2, 1, 0);
        matrices[10] = channels(1, 0, 2);
        matrices[11] = channels(0, 2, 1);
        matrices[12] = channels(1, 2, 0);
        matrices[13] = channels(2, 0, 1);
        matrices[14] = scale(1.3f, 0.85f, 0.85f);
        matrices[15] = scale(0.85f, 1.3f, 0.85f);
        matrices[16] = scale(0.85f, 0.85f, 1.3f);
        matrices[17] = offset(25, 0, -25);
        matrices[18] = offset(-25, 0, 25);
        matrices[19] = hue(60);
        matrices[20] = hue(120);
        matrices[21] = hue(180);
        matrices[22] = hue(240);
        matrices[23] = hue(300);
        matrices[24] = channels(0, 0, 0);
        matrices[25] = channels(1, 1, 1);
        matrices[26] = channels(2, 2, 2);
        matrices[27] = then(saturation(0f), contrast(1.6f));
        matrices[28] = then(then(matrices[1], contrast(0.85f)), offset(-15, -15, -15));
        matrices[29] = then(scale(0.4f, 0.5f, 0.9f), offset(0, 0, 20));
        matrices[30] = then(then(saturation(0.7f), contrast(0.75f)), offset(30, 30, 30));
        matrices[31] = then(saturation(1.4f), contrast(1.3f));
        matrices[32] = new ColorMatrix(new float[]{
                1.438f, -0.062f, -0.062f, 0, -8,
                -0.122f, 1.378f, -0.122f, 0, 13,
                -0.016f, -0.016f, 1.483f, 0, -5,
                0, 0, 0, 1, 0});
        matrices[33] = then(saturation(0f), new ColorMatrix(new float[]{
                1, 0, 0, 0, 30,
                0, 0.6f, 0, 0, 0,
                0, 0, 0.9f, 0, 40,
                0, 0, 0, 1, 0}));
        d = matrices;
    }

    /**
     * Recolours the mutable bitmap in place with the effect at position (0 to 33).
     */
    public static void applyEffect(int position, Bitmap bitmap) {
        if (d == null) {
            a();
        }
        float[] m = d[position].getArray();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int alpha = color >>> 24;
            int red = (color >> 16) & 0xff;
            int green = (color >> 8) & 0xff;
            int blue = color & 0xff;
            int newRed = clamp(m[0] * red + m[1] * green + m[2] * blue + m[3] * alpha + m[4]);
            int newGreen = clamp(m[5] * red + m[6] * green + m[7] * blue + m[8] * alpha + m[9]);
            int newBlue = clamp(m[10] * red + m[11] * green + m[12] * blue + m[13] * alpha + m[14]);
            int newAlpha = clamp(m[15] * red + m[16] * green + m[17] * blue + m[18] * alpha + m[19]);
            pixels[i] = (newAlpha << 24) | (newRed << 16) | (newGreen << 8) | newBlue;
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setScale(red, green, blue, 1);
        return matrix;
    }

    private static ColorMatrix offset(float red, float green, float blue) {
        return new ColorMatrix(new float[]{
                1, 0, 0, 0, red,
                0, 1, 0, 0, green,
                0, 0, 1, 0, blue,
                0, 0, 0, 1, 0});
    }

    /**
     * Scales each channel around the middle grey.
     */
    private static ColorMatrix contrast(float contrast) {
        float shift = 128 * (1 - contrast);
        return new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0});
    }

    /**
     * Each output channel (red, green, blue) takes the input channel named by its argument
     * (0 red, 1 green, 2 blue).
     */
    private static ColorMatrix channels(int red, int green, int blue) {
        float[] m = new float[20];
        m[red] = 1;
        m[5 + green] = 1;
        m[10 + blue] = 1;
        m[18] = 1;
        return new ColorMatrix(m);
    }

    /**
     * Turns the hue by the given degrees, keeping the luminance.
     */
    private static ColorMatrix hue(float degrees) {
        double radians = Math.toRadians(degrees);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        return new ColorMatrix(new float[]{
                0.213f + cos * 0.787f - sin * 0.213f, 0.715f - cos * 0.715f - sin * 0.715f,
                0.072f - cos * 0.072f + sin * 0.928f, 0, 0,
                0.213f - cos * 0.213f + sin * 0.143f, 0.715f + cos * 0.285f + sin * 0.140f,
                0.072f - cos * 0.072f - sin * 0.283f, 0, 0,
                0.213f - cos * 0.213f - sin * 0.787f, 0.715f - cos * 0.715f + sin * 0.715f,
                0.072f + cos * 0.928f + sin * 0.072f, 0, 0,
                0, 0, 0, 1, 0});
    }

    /**
     * The matrix that applies first, then second.
     */
    private static ColorMatrix then(ColorMatrix first, ColorMatrix second) {
        ColorMatrix matrix = new ColorMatrix(first);
        matrix.postConcat(second);
        return matrix;
    }
}
