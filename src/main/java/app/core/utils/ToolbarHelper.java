/*
 * Colors a toolbar and the status bar from the global appearance flags, using a palette entry,
 * dark gray or white.
 */
package app.core.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.remixtadkaapp.R;

import app.core.settings.AppSettings;

public class ToolbarHelper {
    private static final int[] COLORS = {R.color.Toolbar_1, R.color.Toolbar_2, R.color.Toolbar_3,
            R.color.Toolbar_4, R.color.Toolbar_5, R.color.Toolbar_6, R.color.Toolbar_7, R.color.Toolbar_8};
    private final Activity activity;

    public ToolbarHelper(Activity activity) {
        this.activity = activity;
    }

    public void applyTheme(Toolbar toolbar, Window window, ActionBar actionBar, String title) {
        int i = AppSettings.toolbarColorIndex;
        // Index 3 picks Toolbar_4; any index outside 0..6, such as -1 or 9, falls back to the last
        // entry, Toolbar_8.
        int color = AppSettings.isColoredToolbar ? activity.getResources().getColor(COLORS[i >= 0 && i < 7 ? i : 7])
                : AppSettings.isDarkMode ? Color.DKGRAY : Color.WHITE;
        toolbar.setBackgroundColor(color);
        // Only a white background gets black title text.
        toolbar.setTitleTextColor(color == Color.WHITE ? Color.BLACK : Color.WHITE);
        window.setStatusBarColor(color);
    }
}
