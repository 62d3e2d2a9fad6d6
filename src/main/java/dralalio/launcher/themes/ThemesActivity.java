package dralalio.launcher.themes;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.CarouselScrollListener;
import app.core.CenterSnapHelper;
import app.core.SnapHelperBase;
import app.core.ThemeAdapter;
import app.core.ThemeHolder;
import app.core.ThemeItem;
import app.core.ApplyAction;

import com.google.android.material.button.MaterialButton;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;

/** The themes screen; the extra "arg_type" names the themes it opens on (e.g. "USER"). */
public class ThemesActivity extends BaseActivity {
    public ConstraintLayout constraintLayout;
    public View previewView;
    public RecyclerView themeList;
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    public final Interpolator interpolator = new DecelerateInterpolator();
    public int shadowOffset;
    public int selectedPosition;
    public String type;
    // The theme carousel: its snapping, pages, shared state, main button, texts and preview scroller.
    public SnapHelperBase snapHelper;
    public ThemeAdapter adapter;
    public ThemeHolder themeHolder;
    public CustomExtendedFab fab;
    public Object textProvider;
    public ClickScrollView scrollView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        constraintLayout = findViewById(R.id.themes_root);
        previewView = findViewById(R.id.themes_preview);
        themeList = findViewById(R.id.themes_list);
        primaryButton = findViewById(R.id.themes_primary_button);
        secondaryButton = findViewById(R.id.themes_secondary_button);
        type = getIntent().getStringExtra("arg_type");
        ((TextView) findViewById(R.id.themes_title)).setText(type);
        // The theme carousel: one row of pages snapped to the centre, scaled and tinted as it scrolls.
        themeHolder = new ThemeHolder(this);
        snapHelper = new CenterSnapHelper();
        adapter = new ThemeAdapter(themeHolder);
        themeList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        adapter.setRecyclerView(themeList);
        snapHelper.attachToRecyclerView(themeList);
        themeList.addOnScrollListener(new CarouselScrollListener(this));
    }

    @Override
    public ViewGroup getRootView() {
        return constraintLayout;
    }

    /** The secondary button (share) shows for themes that can be applied as they are. */
    public boolean isActionVisible(ThemeItem item) {
        return item.action instanceof ApplyAction;
    }
}
