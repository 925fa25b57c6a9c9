/*
 * Holds one advertised app's name, package name and icon string, each starting as an empty string,
 * plus one static list that both ad dialogs point at the ads they parsed last.
 */
package creative.photo.frames.forest.MitUtils.AdsGridServiceUtils;

import java.util.ArrayList;

public class AdItem {

    /**
     * Shared by every instance; setItems stores the given list itself, not a copy, so later
     * changes to that list show up here.
     */
    public static ArrayList<AdItem> items = new ArrayList<>();
    String appName = "";
    String packageName = "";
    String appIcon = "";

    public AdItem() {
    }

    public static ArrayList<AdItem> getItems() {
        return items;
    }

    public static void setItems(ArrayList<AdItem> items) {
        AdItem.items = items;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }


}
