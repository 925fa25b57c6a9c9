/*
 * Declares a final class with no fields or methods.
 */
package creative.photo.frames.forest;

public final class EmptyForestHolder {}
