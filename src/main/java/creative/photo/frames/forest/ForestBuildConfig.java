/*
 * Fixed build settings for a release build of the universal flavor, with debugging off; as
 * compile-time constants they are inlined wherever used.
 */
package creative.photo.frames.forest;

public final class ForestBuildConfig {
    public static final String APPLICATION_ID = "creative.photo.frames.forest";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "universal";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.4";
}
