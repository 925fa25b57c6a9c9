/*
 * Holds one compile-time int constant, copied wherever other classes read it.
 */
package creative.photo.frames.glass;

public final class AnimatorResources {
    public static final int design_appbar_state_list_animator = 2130837504;
}
