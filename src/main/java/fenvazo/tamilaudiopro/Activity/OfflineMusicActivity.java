/*
 * Shows the offline music library as four swipeable tabs (albums, artists, songs, playlists)
 * inside the parent activity's content frame, with the toolbar and tab strip themed from
 * AppSettings. onCreate builds the views and adapter, but the pager gets its adapter only once
 * storage write permission is held: either right away in onCreate or later in
 * onRequestPermissionsResult. Back and the toolbar home button both collapse an expanded sliding
 * panel before leaving.
 */
package fenvazo.tamilaudiopro.Activity;

import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.remixtadkaapp.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.core.fragments.AlbumListFragment;
import app.core.fragments.ArtistListFragment;
import app.core.fragments.PlaylistFragment;
import app.core.fragments.SongListFragment;
import app.core.settings.AppSettings;
import app.core.utils.ToolbarHelper;

public class OfflineMusicActivity extends BaseActivity {
    ToolbarHelper toolbarHelper;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    private TabLayout tabLayout;

    /**
     * Links pager and tabs both ways: swiping updates the selected tab, and tapping a tab moves
     * the pager. Calling it a second time would add duplicate listeners.
     */
    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
    }

    @Override
    public Boolean checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // An expanded panel is collapsed and the activity stays open; only a non-expanded panel
        // lets back reach the default handling.
        if (slidingUpPanel.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The offline layout is inflated into content_frame, which the inherited layout provides,
        // so the tab and pager views below can be found only after this step.
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_offline_music, contentFrameLayout);
        // Locks the inherited drawer closed and hides both inherited header views, since this
        // screen uses its own toolbar.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        primaryHeaderView.setVisibility(View.GONE);
        secondaryHeaderView.setVisibility(View.GONE);
        Toolbar toolbar = findViewById(R.id.toolbar_offline);
        toolbar.setTitle(getString(R.string.music_library));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (AppSettings.isFullScreen)
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        toolbarHelper = new ToolbarHelper(this);

        // Dark mode picks the first arrow drawable and light mode the second, so the arrow
        // contrasts with the toolbar.
        if (AppSettings.isDarkMode)
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp);
        else
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_keyboard_backspace_black_24dp2);

        toolbarHelper.applyTheme(toolbar, getWindow(), getSupportActionBar(), "");

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        // With 4 pages, a limit of 5 keeps every tab's fragment alive at any position, so
        // switching tabs never rebuilds a list.
        viewPager.setOffscreenPageLimit(5);
        tabLayout = findViewById(R.id.tabs);

        // White tab text and indicator apply only to a colored toolbar in light mode; other cases
        // keep the layout's defaults.
        if (!AppSettings.isDarkMode && AppSettings.isColoredToolbar) {
            tabLayout.setTabTextColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.white)));
            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(this, R.color.white));
        }

        if (AppSettings.isColoredToolbar) {
            // Indexes 0 to 6 map to Toolbar_1 to Toolbar_7. Any other value, including a negative
            // or an out-of-range one, falls to Toolbar_8.
            switch (AppSettings.toolbarColorIndex) {
                case (0):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_1));
                    break;
                case (1):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_2));
                    break;
                case (2):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_3));
                    break;
                case (3):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_4));
                    break;
                case (4):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_5));
                    break;
                case (5):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_6));
                    break;
                case (6):
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_7));
                    break;
                default:
                    tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.Toolbar_8));
                    break;
            }
        }
        // If permission is missing, the pager stays without an adapter until the permission result
        // arrives.
        if (checkStoragePermission()) {
            setupViewPager();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main2, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed, so it also collapses an expanded panel
        // first.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                // An empty grantResults counts as denied; this happens when the request is
                // interrupted.
                boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    setupViewPager();
                }
                if (!granted) {
                    // On denial the tabs stay empty and only this short message is shown; no
                    // further request is made here.
                    Toast.makeText(this, getResources().getString(R.string.err_cannot_use_features), Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    /**
     * Supplies the four tab fragments, each created with its own position index.
     */
    public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The fixed count means getItem is only asked for positions 0 to 3; it must match the
            // number of tabs in the layout for the two-way sync to line up.
            return 4;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return AlbumListFragment.newInstance(position);
                case 1:
                    return ArtistListFragment.newInstance(position);
                case 2:
                    return SongListFragment.newInstance(position);
                case 3:
                    return PlaylistFragment.newInstance(position);
                default:
                    // Any position outside 0 to 3 falls back to a song list.
                    return SongListFragment.newInstance(position);
            }
        }
    }
}
