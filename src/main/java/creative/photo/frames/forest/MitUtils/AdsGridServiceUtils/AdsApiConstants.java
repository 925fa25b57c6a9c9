/*
 * Shared string constants for the ad server calls: the fetch endpoint name, the form field keys,
 * the adtype values, and the form content type that the request classes return for their bodies.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

public class AdsApiConstants {
    public static final String getAdsEndpoint = "getad.php";

    public static final String packageNameKey = "packagename";
    public static final String adTypeKey = "adtype";

    public static final String adTypeGrid = "1";
    public static final String adTypeAlternate = "2";
    public static final String adTypeTrending = "3";
    public static final String adTypeList = "5";

    public static final String fromPackageNameKey = "frompackagename";
    public static final String clickedPackageNameKey = "clickedpackagename";

    public static final String formContentType = "application/x-www-form-urlencoded; charset=UTF-8";
}
