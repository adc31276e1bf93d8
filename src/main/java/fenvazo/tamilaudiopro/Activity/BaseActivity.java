/*
 * Shared base for screens: inflates the common layout with a drawer, two header views and a
 * sliding-up panel, and keeps references to them for subclasses.
 */
package fenvazo.tamilaudiopro.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.remixtadkaapp.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Package-private, so subclasses and same-package tests can read them; they stay null until
     * onCreate has set the content view.
     */
    DrawerLayout drawerLayout;
    View primaryHeaderView, secondaryHeaderView;
    SlidingUpPanelLayout slidingUpPanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        drawerLayout = findViewById(R.id.drawer_layout);
        primaryHeaderView = findViewById(R.id.primary_header);
        secondaryHeaderView = findViewById(R.id.secondary_header);
        slidingUpPanel = findViewById(R.id.sliding_layout);
    }

    public abstract Boolean checkStoragePermission();
}
