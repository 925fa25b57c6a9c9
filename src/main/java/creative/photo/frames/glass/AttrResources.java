/*
 * Holds six int constants listed in name order, running one apart from 2130968576 to 2130968581;
 * each is a compile-time constant copied into any class that reads it.
 */
package creative.photo.frames.glass;

public final class AttrResources {
    public static final int abc_action_bar_embed_tabs = 2130968576;
    public static final int abc_allow_stacked_button_bar = 2130968577;
    public static final int abc_config_actionMenuItemAllCaps = 2130968578;
    public static final int abc_config_closeDialogWhenTouchOutside = 2130968579;
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2130968580;
    public static final int isAdVisible = 2130968581;
}
