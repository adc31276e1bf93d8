/*
 * Global static appearance flags, read whenever theming code applies them.
 */
package app.core.settings;

public class AppSettings {
    public static boolean isFullScreen, isDarkMode, isColoredToolbar;
    public static int toolbarColorIndex;
}
