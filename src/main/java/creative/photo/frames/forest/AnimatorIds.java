/*
 * Holds one fixed integer resource id, named for an app bar animator.
 */
package creative.photo.frames.forest;

public final class AnimatorIds {
    public static final int design_appbar_state_list_animator = 2130837504;
}
