/*
 * Supplies colour data as plain values: one list of 16 swatch colours, and one method per text
 * gradient that returns its colour stops in order. Every call builds a new list or array, so a
 * caller can change what it gets without affecting later callers.
 */
package creative.photo.frames.glass.utils;

import android.graphics.Color;

import java.util.ArrayList;

/**
 * Solid colours for the text colour swatches, and the 14 colour runs for text gradients. Gradient
 * position 0 to 13 is, in order, rainbow, yellow-orange, red-blue, orange-pink, teal-grey,
 * cyan-blue, yellow-green, light blue-green, deep orange-blue grey, deep orange-purple,
 * teal-pink, purple-orange, teal-light blue and cyan-light green.
 */
public class ColorGradients {
    /**
     * Fully opaque ARGB values: the leading FF of each is the alpha byte.
     */
    private static final int RED = 0xFFF44336;
    private static final int PINK = 0xFFE91E63;
    private static final int PURPLE = 0xFF9C27B0;
    private static final int BLUE = 0xFF2196F3;
    private static final int LIGHT_BLUE = 0xFF03A9F4;
    private static final int CYAN = 0xFF00BCD4;
    private static final int TEAL = 0xFF009688;
    private static final int GREEN = 0xFF4CAF50;
    private static final int LIGHT_GREEN = 0xFF8BC34A;
    private static final int YELLOW = 0xFFFFEB3B;
    private static final int ORANGE = 0xFFFF9800;
    private static final int DEEP_ORANGE = 0xFFFF5722;
    private static final int GREY = 0xFF9E9E9E;
    private static final int BLUE_GREY = 0xFF607D8B;

    /**
     * The order is black, white, then the named colours as declared, 16 in all, so swatch position
     * 2 is RED and position 15 is BLUE_GREY.
     */
    public static ArrayList<Integer> getColors() {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.BLACK);
        colors.add(Color.WHITE);
        colors.add(RED);
        colors.add(PINK);
        colors.add(PURPLE);
        colors.add(BLUE);
        colors.add(LIGHT_BLUE);
        colors.add(CYAN);
        colors.add(TEAL);
        colors.add(GREEN);
        colors.add(LIGHT_GREEN);
        colors.add(YELLOW);
        colors.add(ORANGE);
        colors.add(DEEP_ORANGE);
        colors.add(GREY);
        colors.add(BLUE_GREY);
        return colors;
    }

    /**
     * Seven stops in order, the only run with more than two colours.
     */
    public static int[] rainbowColors() {
        return new int[]{RED, ORANGE, YELLOW, GREEN, BLUE, 0xFF3F51B5, PURPLE};
    }

    public static int[] yellowOrangeColors() {
        return new int[]{YELLOW, ORANGE};
    }

    /**
     * Like each two-stop method below, this returns the start colour first and the end colour
     * second.
     */
    public static int[] redBlueColors() {
        return new int[]{RED, BLUE};
    }

    public static int[] orangePinkColors() {
        return new int[]{ORANGE, PINK};
    }

    public static int[] tealGreyColors() {
        return new int[]{TEAL, GREY};
    }

    public static int[] cyanBlueColors() {
        return new int[]{CYAN, BLUE};
    }

    public static int[] yellowGreenColors() {
        return new int[]{YELLOW, GREEN};
    }

    public static int[] ltBlueGreenColors() {
        return new int[]{LIGHT_BLUE, GREEN};
    }

    public static int[] dpOrangeBlueGreyColors() {
        return new int[]{DEEP_ORANGE, BLUE_GREY};
    }

    public static int[] dpOrangePurpleColors() {
        return new int[]{DEEP_ORANGE, PURPLE};
    }

    public static int[] tealPinkColors() {
        return new int[]{TEAL, PINK};
    }

    public static int[] purpleOrangeColors() {
        return new int[]{PURPLE, ORANGE};
    }

    public static int[] tealLightBlueColors() {
        return new int[]{TEAL, LIGHT_BLUE};
    }

    public static int[] cyanLightGreenColors() {
        return new int[]{CYAN, LIGHT_GREEN};
    }
}
