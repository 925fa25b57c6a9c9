package creative.photo.frames.fathersday.ShapeUtils;

/**
 * A shape loaded for BitmapHelper.loadedShapes; nothing reads a member of it yet.
 */
public class Shape {
}
