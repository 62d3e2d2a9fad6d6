/*
 * Inflates the collection layout, exposes its MotionLayout header and RecyclerView list as public
 * fields, and lays the list out as a three-column grid. getRootView hands the layout's root view
 * to BaseActivity.
 */
package dralalio.launcher.theming.wallpapers;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.BaseActivity;
import dralalio.launcher.R;

/**
 * The wallpaper collections: a header that collapses as the list moves to a category, above a grid
 * of wallpapers in three columns.
 */
public class WallpaperCollectionActivity extends BaseActivity {

    public MotionLayout headerLayout;

    public RecyclerView wallpaperList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups below, which find nothing until the layout is inflated.
        setContentView(R.layout.activity_wallpaper_collection);
        headerLayout = findViewById(R.id.header_layout);
        wallpaperList = findViewById(R.id.wallpaper_list);
        wallpaperList.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public ViewGroup getRootView() {
        return findViewById(R.id.wallpaper_collection_root);
    }
}
