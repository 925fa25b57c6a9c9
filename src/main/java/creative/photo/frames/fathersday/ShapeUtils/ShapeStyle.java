package creative.photo.frames.fathersday.ShapeUtils;

/**
 * A style kept in BitmapHelper.shapeStyles; nothing reads a member of it yet.
 */
public class ShapeStyle {
}
