/*
 * Holds six fixed integer ids for attribute resources, numbered one after another, each one
 * greater than the one before.
 */
package creative.photo.frames.forest;

public final class AttrIds {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;
    public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;
    public static final int isAdVisible = 2130968581;
}
