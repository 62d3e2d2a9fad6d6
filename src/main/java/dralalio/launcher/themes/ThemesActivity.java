/*
 * Runs the themes screen: onCreate finds the views, sets up a horizontal carousel of theme pages
 * that snaps to the centre, then fills it from the user's stored themes. The carousel follows the
 * order of themes, so the adapter position of the page the snap helper centres indexes straight
 * into that list. applyCentredTheme, run by both the primary button and the fab, stores that
 * theme's id as current, and the secondary button shares the applied theme. The fields hold the
 * views and helpers that onCreate and showThemes set up for later calls.
 */
package dralalio.launcher.themes;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import app.core.CarouselScrollListener;
import app.core.CenterSnapHelper;
import app.core.ShadowOffsetListener;
import app.core.SnapHelperBase;
import app.core.ThemeAdapter;
import app.core.ThemeHolder;
import app.core.ThemeItem;
import app.core.ApplyAction;
import app.core.ThemeColors;

import com.google.android.material.button.MaterialButton;

import dralalio.launcher.R;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.theming.ThemeColorManager;
import dralalio.launcher.theming.sharing.ThemeFileIntents;
import dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository;
import dralalio.launcher.theming.theming_ng.throwaway.JsonThemeRepository$ThemeStubJson;

import java.util.ArrayList;
import java.util.List;

/** The themes screen; the extra "arg_type" names the themes it opens on (e.g. "USER"). */
public class ThemesActivity extends BaseActivity {
    public ConstraintLayout constraintLayout;
    public View previewView;
    public RecyclerView themeList;
    public MaterialButton primaryButton;
    public MaterialButton secondaryButton;
    /**
     * A decelerating curve: motion starts fast and eases to a stop.
     */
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
    // The user's themes, in the carousel's order.
    public JsonThemeRepository repository;
    public List<JsonThemeRepository$ThemeStubJson> themes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);
        constraintLayout = findViewById(R.id.themes_root);
        previewView = findViewById(R.id.themes_preview);
        themeList = findViewById(R.id.themes_list);
        primaryButton = findViewById(R.id.themes_primary_button);
        secondaryButton = findViewById(R.id.themes_secondary_button);
        // The title shows the extra as given; with no extra, type is null and the title shows no
        // text.
        type = getIntent().getStringExtra("arg_type");
        ((TextView) findViewById(R.id.themes_title)).setText(type);
        // The theme carousel: one row of pages snapped to the centre, scaled and tinted as it scrolls.
        themeHolder = new ThemeHolder(this);
        snapHelper = new CenterSnapHelper();
        adapter = new ThemeAdapter(themeHolder);
        // A grid with one row, laid out horizontally, places the pages side by side.
        themeList.setLayoutManager(new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false));
        adapter.setRecyclerView(themeList);
        // applyCentredTheme later asks this same helper which page is centred.
        snapHelper.attachToRecyclerView(themeList);
        themeList.addOnScrollListener(new CarouselScrollListener(this));
        fab = findViewById(R.id.themes_fab);
        scrollView = findViewById(R.id.themes_scroll);
        int lightOffset = getResources().getDimensionPixelSize(R.dimen.theme_preview_light_offset);
        // The same light offset is passed for both of the listener's first two arguments.
        previewView.addOnLayoutChangeListener(new ShadowOffsetListener(lightOffset, lightOffset, this, null));
        // Themes load before the click listeners are set, so repository and themes are filled by
        // the time a tap reaches applyCentredTheme.
        showThemes();
        primaryButton.setOnClickListener(v -> applyCentredTheme());
        fab.setOnClickListener(v -> applyCentredTheme());
        secondaryButton.setOnClickListener(v -> ThemeFileIntents.shareAppliedTheme(this));
    }

    /** Fills the carousel with the user's themes, each in its colour, and centres the current one. */
    private void showThemes() {
        // A new repository is made on each call, and themes is replaced with its current list.
        repository = new JsonThemeRepository(this);
        themes = repository.all();
        int launcherColor = new ThemeColorManager(this).getThemeColor();
        List<ThemeItem> items = new ArrayList<>();
        String currentId = repository.getCurrentThemeId();
        int current = 0;
        for (JsonThemeRepository$ThemeStubJson theme : themes) {
            // Themes without their own colour use the launcher's theme colour.
            int primary = theme.themeColorOverride != null ? theme.themeColorOverride : launcherColor;
            // The accent contrasts with primary: luminance above 0.5 (white, 1.0) gets black,
            // darker colours (pure blue, about 0.07) get white.
            int accent = ColorUtils.calculateLuminance(primary) > 0.5 ? Color.BLACK : Color.WHITE;
            items.add(new ThemeItem(new ThemeColors(primary, accent), new ApplyAction()));
            // If no id matches, current stays 0 and the first theme is centred; with duplicate ids
            // the last match wins.
            if (theme.themeId.equals(currentId)) current = items.size() - 1;
        }
        themeHolder.items.set(items);
        adapter.notifyDataSetChanged();
        // Copied into a final local because the lambda can only capture effectively final
        // variables, and current changes in the loop.
        int centred = current;
        // Once the list has its width: a quarter of it on each side lets every half-width page reach the centre.
        themeList.post(() -> {
            // Example: a 1080-pixel-wide list gets 270 pixels of padding on each side.
            int side = themeList.getWidth() / 4;
            themeList.setPadding(side, 0, side, 0);
            themeList.scrollToPosition(centred);
        });
    }

    /** Makes the theme in the centre of the carousel the current one. */
    public void applyCentredTheme() {
        // findSnapView gives the child the helper would snap to, or null when the list has no
        // children, in which case nothing changes.
        View centred = snapHelper.findSnapView(themeList.getLayoutManager());
        if (centred != null) {
            // The child's adapter position indexes themes directly, because the items were built
            // from themes in the same order.
            repository.setCurrentThemeId(themes.get(themeList.getChildAdapterPosition(centred)).themeId);
        }
    }

    @Override
    public ViewGroup getRootView() {
        return constraintLayout;
    }

    /** The secondary button (share) shows for themes that can be applied as they are. */
    public boolean isActionVisible(ThemeItem item) {
        // Every item built in showThemes gets an ApplyAction, so this is true for all of them.
        return item.action instanceof ApplyAction;
    }
}
