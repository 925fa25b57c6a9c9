/*
 * Declares no members; final forbids subclassing, yet the implicit constructor permits instances.
 */
package creative.photo.frames.glass;

public final class EmptyPlaceholder {
}
