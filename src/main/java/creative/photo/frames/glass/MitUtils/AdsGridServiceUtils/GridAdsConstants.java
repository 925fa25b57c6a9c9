/*
 * Shared keys and values for the form-encoded POST requests: the ad endpoint name, the parameter
 * names, the ad type codes each request sends, and the body content type.
 */
package creative.photo.frames.glass.MitUtils.AdsGridServiceUtils;

public class GridAdsConstants {

    public static final String GET_AD_ENDPOINT = "getad.php";
    public static final String PARAM_PACKAGE_NAME = "packagename";
    public static final String PARAM_AD_TYPE = "adtype";
    public static final String AD_TYPE_ONE = "1";
    public static final String AD_TYPE_TWO = "2";
    public static final String AD_TYPE_FIVE = "5";
    public static final String AD_TYPE_THREE = "3";
    public static final String PARAM_FROM_PACKAGE_NAME = "frompackagename";
    public static final String PARAM_CLICKED_PACKAGE_NAME = "clickedpackagename";
    /**
     * Returned by getBodyContentType in the request classes.
     */
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";
}
