/*
 * Robolectric tests for the offline music screen, checked through its real views. Most tests call
 * start, which may grant storage permission and then builds a started activity. The back-button
 * test only creates one. Because AppSettings is static, resetSettings restores the defaults after
 * each test so one test's theme cannot leak into the next.
 */
package fenvazo.tamilaudiopro.Activity;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static app.core.settings.AppSettings.*;
import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.*;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.remixtadkaapp.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OfflineMusicActivityTest {
    OfflineMusicActivity activity;
    ViewPager pager;
    TabLayout tabs;

    @After
    public void resetSettings() {
        isFullScreen = isDarkMode = isColoredToolbar = false;
        toolbarColorIndex = 0;
    }

    /**
     * A second call, as in appliesTheAppearanceSettings, replaces the cached activity, pager and
     * tabs with fresh ones.
     */
    void start(boolean granted) {
        if (granted) shadowOf(getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        activity = Robolectric.setupActivity(OfflineMusicActivity.class);
        pager = activity.findViewById(R.id.container);
        tabs = activity.findViewById(R.id.tabs);
    }

    @Test
    public void opensTheLibraryWithTabsInStep() {
        start(true);
        assertEquals(activity.getString(R.string.music_library), activity.getSupportActionBar().getTitle());
        // Mode 1 is LOCK_MODE_LOCKED_CLOSED: this screen hides the drawer and both headers.
        assertEquals(1 /* locked closed */, activity.drawerLayout.getDrawerLockMode(Gravity.START));
        assertEquals(View.GONE, activity.primaryHeaderView.getVisibility());
        assertEquals(View.GONE, activity.secondaryHeaderView.getVisibility());
        // Tab bar and pager must follow each other in both directions.
        tabs.getTabAt(2).select();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void fillsTheTabsOnceStorageIsGranted() {
        start(false);
        // Empty arrays stand for a cancelled request, which only shows the error toast.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(activity.getString(R.string.err_cannot_use_features), ShadowToast.getTextOfLatestToast());
        // Result 0 is PERMISSION_GRANTED; after it the pager must hold the four library tabs.
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
        assertEquals(4, pager.getAdapter().getCount());
    }

    @Test
    public void eachTabListsItsOwnKindOfMusic() {
        // Order matches the tabs: album, artist, song title, playlist name.
        String[] columns = {"album", "artist", "title", "name"};
        ContentValues song = new ContentValues();
        // Each column stores its own name, so a tab reading the right column finds that name at
        // cursor index 1, right after _id.
        for (String column : columns) song.put(column, column);
        // A value of 1 lets the row pass the song tab's is_music filter.
        song.put("is_music", 1);
        getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, song);
        start(true);
        for (int i = 0; i < 4; i++) {
            ListFragment tab = (ListFragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(columns[i], ((Cursor) tab.getListAdapter().getItem(0)).getString(1));
        }
    }

    @Test
    public void backCollapsesAnExpandedPanelBeforeClosing() {
        // Only create runs and no permission is granted; the panel and back handling need nothing
        // more.
        activity = Robolectric.buildActivity(OfflineMusicActivity.class).create().get();
        activity.slidingUpPanel.setPanelState(PanelState.EXPANDED);
        // Back on an expanded panel must only collapse it, and the Up button then finishes the
        // activity.
        activity.onBackPressed();
        assertEquals(PanelState.COLLAPSED, activity.slidingUpPanel.getPanelState());
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appliesTheAppearanceSettings() {
        isColoredToolbar = isFullScreen = true;
        toolbarColorIndex = 3;
        start(true);
        assertEquals(activity.getColor(R.color.Toolbar_4), ((ColorDrawable) tabs.getBackground()).getColor());
        // -1 is Color.WHITE as an ARGB int.
        assertEquals(-1 /* white */, tabs.getTabTextColors().getDefaultColor());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        isDarkMode = true;
        // -1 is out of range, so both the tab bar and the toolbar must fall back to Toolbar_8.
        toolbarColorIndex = -1;
        start(true);
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar_offline);
        assertEquals(activity.getColor(R.color.Toolbar_8), ((ColorDrawable) tabs.getBackground()).getColor());
        assertEquals(activity.getColor(R.color.Toolbar_8), ((ColorDrawable) toolbar.getBackground()).getColor());
        // With dark mode on, tab text must not be white and the Up arrow must use the black icon.
        assertNotEquals(-1, tabs.getTabTextColors().getDefaultColor());
        assertEquals(R.drawable.ic_keyboard_backspace_black_24dp, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
    }
}
