package dralalio.launcher.theming.editor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.view.WindowCompat;
import app.core.BaseActivity;
import app.core.BuildFlags;
import app.core.Callback;
import app.core.ItemType;
import app.core.ThemeEditorFragment;
import app.core.WallpaperSource;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeProvider;

/**
 * Theme editor for Theming mechanism.
 */
public final class ThemeEditorActivity extends BaseActivity {
  public static final int DEFAULT_MODE = 0;

  public ViewGroup rootView;

  public final ItemType addItemType = ItemType.ADD_ITEM;

  @Override
  public final ViewGroup getRootView() {
    return rootView;
  }

  @Override
  public final ItemType getAddItemType() {
    return addItemType;
  }

  /**
   * Shows editor fragment with given arguments.
   */
  public final void showEditorFragment(final Bundle args) {
    var fragmentManager = getSupportFragmentManager();
    var transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.fragment_container, ThemeEditorFragment.class, args);
    transaction.commit();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    var settings = ((ThemeProvider) getThemeProvider()).settings;
    // The dark flag in the theme settings picks the black variant; both variants are transparent.
    setTheme(settings.theme.darkTheme
             ? R.style.TransparentTheme_Black
             : R.style.TransparentTheme
    );

    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

    setContentView(R.layout.fragment_activity);
    rootView = findViewById(R.id.root_view);

    // Registers a listener for results posted under the "themeEditor" key,
    // bound to this activity's lifecycle.
    var fragmentManager = getSupportFragmentManager();
    var listener = new Callback(19, this);
    // Only one listener is kept per key; a destroyed lifecycle gets none, and the listener is
    // removed when this activity is destroyed.
    fragmentManager.setFragmentResultListener("themeEditor", this, listener);

    // Intent routing runs only on first creation; on recreation no editor fragment is added here
    // and the activity is not finished.
    if (savedInstanceState == null) {
      var intent = getIntent();
      final var intentAction = intent.getAction();
      String shareType;
      // A null action is handled like VIEW and needs the wallpaper source already in the extras.
      if (Intent.ACTION_VIEW.equals(intentAction) || intentAction == null) {
        // Launched with the wallpaper source in the extras.
        var bundle = intent.getExtras();
        if (bundle != null && bundle.containsKey("arg_wallpaper_source")) {
          showEditorFragment(bundle);
          return;
        }
      } else if (intentAction.equals(Intent.ACTION_SEND) && (shareType = intent.getType()) != null
                 && shareType.startsWith("image/")) {
        // Launched as "share image" activity.
        Uri imageUri = BuildFlags.isApi33
                       ? intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)
                       : intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (imageUri != null) {
          var bundle = new Bundle();
          bundle.putParcelable("arg_wallpaper_source", new WallpaperSource(imageUri));
          showEditorFragment(bundle);
          return;
        }
      } else if (intentAction.equals(WallpaperManager.ACTION_CROP_AND_SET_WALLPAPER) ||
                 intentAction.equals(Intent.ACTION_ATTACH_DATA)) {
        // Launched as "set as wallpaper" or "attach to" activity.
        final var dataType = intent.getType();
        // Unlike SEND, a missing MIME type is accepted here.
        if (dataType == null || dataType.startsWith("image/")) {
          Uri imageUri = intent.getData();
          if (imageUri != null) {
            var bundle = new Bundle();
            bundle.putParcelable("arg_wallpaper_source", new WallpaperSource(imageUri));
            showEditorFragment(bundle);
            return;
          }
        }
      }

      // Can't open such intent.
      setResult(RESULT_CANCELED);
      finish();
    }
  }
}
