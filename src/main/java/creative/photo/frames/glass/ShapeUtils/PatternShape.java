/*
 * Holds the drawable resource id of one text pattern, set once in the constructor and read back
 * through getDrawableId.
 */
package creative.photo.frames.glass.ShapeUtils;

/**
 * One text pattern: the drawable that is tiled over the text.
 */
public class PatternShape {
    private int drawableId;

    public PatternShape(int drawableId) {
        this.drawableId = drawableId;
    }

    public int getDrawableId() {
        return drawableId;
    }
}
