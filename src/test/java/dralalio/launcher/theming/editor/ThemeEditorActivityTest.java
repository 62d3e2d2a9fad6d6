/*
 * Tests ThemeEditorActivity end to end under Robolectric. Images are shared to it as ACTION_SEND
 * with a generated PNG in EXTRA_STREAM. Loading and saving run off the main thread, so tests poll
 * with await, which idles the main looper between short sleeps, and ready waits until the
 * fragment's presenter exists and Apply is enabled. Results are read from shadows: the wallpaper
 * bitmaps, the result code, started intents, toasts and dialogs. The preferences that the preview
 * watches are changed directly. Separate tests cover rejected intents, a failing save, the crop
 * geometry of WallpaperCropView and each toolbar button.
 */
package dralalio.launcher.theming.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.core.DesktopPreview;
import app.core.PreviewScrollbar;
import app.core.ThemeEditorFragment;
import app.core.ThemeEditorModule;
import app.core.ThemeEditorPresenter;
import app.core.WallpaperPalette;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.theming.ThemeColorManager;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeEditorActivityTest {

    /** A 200x400 PNG, left half red and right half blue. */
    private static Uri png() throws Exception {
        // Filling red, then painting x 100 to 199 blue, gives the two halves a cropped wallpaper
        // or palette can differ on.
        Bitmap bitmap = Bitmap.createBitmap(200, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        for (int y = 0; y < 400; y++) {
            for (int x = 100; x < 200; x++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // A temp file read through a file Uri, like a real shared stream; each call makes a new
        // file.
        File file = File.createTempFile("shared", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private static Intent send(String type, Uri stream) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type);
        // With a null stream, EXTRA_STREAM is left out, which is the no-stream case tested below.
        if (stream != null) {
            intent.putExtra(Intent.EXTRA_STREAM, stream);
        }
        return intent;
    }

    /** Idles the main looper until done holds, while the background work runs. */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s; idling each round runs whatever the background
        // work has posted to the main thread.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check, so a condition met during the final sleep still counts and a
        // real timeout fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static ThemeEditorActivity launch(Intent intent) {
        ActivityController<ThemeEditorActivity> controller = Robolectric.buildActivity(ThemeEditorActivity.class, intent);
        // setup takes the activity through create, start and resume.
        return controller.setup().get();
    }

    private static ThemeEditorFragment ready(ThemeEditorActivity activity) throws InterruptedException {
        ThemeEditorFragment fragment = (ThemeEditorFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_container);
        assertNotNull(fragment);
        // An enabled Apply button means the image has loaded; before that, clicks and crop rects
        // are not meaningful.
        await(() -> fragment.getThemeEditorPresenter() != null
                && activity.findViewById(R.id.button_apply).isEnabled());
        return fragment;
    }

    @Test
    public void sharedPngIsShownAndApplySetsItAsWallpaperAndFinishes() throws Exception {
        ThemeEditorActivity activity = launch(send("image/png", png()));
        ThemeEditorFragment fragment = ready(activity);

        WallpaperCropView cropView = activity.findViewById(R.id.wallpaper_view);
        // The crop view holds the image at its source width of 200, unscaled.
        assertEquals(200, cropView.getBitmap().getWidth());
        ViewGroup preview = activity.findViewById(R.id.preview_container);
        assertNotNull(preview.findViewById(R.id.desktop_preview));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actions_toolbar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.wallpaper_hint).getVisibility());

        // Crop and palette are captured before Apply, so they can be compared with what was saved.
        Rect crop = cropView.getCropRect();
        WallpaperPalette palette = fragment.getViewModel().getWallpaperColors().getValue();
        activity.findViewById(R.id.button_apply).performClick();
        await(activity::isFinishing);

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        // The saved wallpaper has exactly the crop rect's size, so it is the cropped region at
        // image resolution.
        assertEquals(crop.width(), wallpaper.getWidth());
        assertEquals(crop.height(), wallpaper.getHeight());
        // The lock screen wallpaper is set as well.
        assertNotNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
        // The palette's seed colour from before the save is stored as the theme seed.
        assertEquals(Integer.valueOf(palette.seedColor), new ThemeColorManager(activity).getSeedColor());
        assertTrue(activity.wallpaperChanged);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedSaveKeepsTheEditorAndTheCropMovable() throws Exception {
        ThemeEditorActivity activity = launch(send("image/png", png()));
        ready(activity);
        // A file where the wallpaper folder goes makes the save fail.
        assertTrue(new File(activity.getFilesDir(), "wallpaper").createNewFile());
        WallpaperCropView cropView = activity.findViewById(R.id.wallpaper_view);
        activity.findViewById(R.id.button_apply).performClick();
        // A toast is the sign that the save failed; after it, the crop must be movable again and
        // the activity still open.
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(cropView.isInteractionEnabled());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unusableIntentsEndCancelled() throws Exception {
        // A text type is rejected even with a readable stream, and the activity finishes at once.
        ThemeEditorActivity text = launch(send("text/plain", png()));
        assertTrue(text.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(text).getResultCode());

        ThemeEditorActivity noStream = launch(send("image/png", null));
        assertTrue(noStream.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noStream).getResultCode());

        // ACTION_VIEW with neither data nor a source extra finishes too.
        ThemeEditorActivity bareView = launch(new Intent(Intent.ACTION_VIEW));
        assertTrue(bareView.isFinishing());

        // VIEW with the source in its extras is the launcher's own way in.
        Intent view = new Intent(Intent.ACTION_VIEW).putExtra("arg_wallpaper_source", new app.core.WallpaperSource(png()));
        ThemeEditorActivity internal = launch(view);
        assertFalse(internal.isFinishing());
        assertNotNull(internal.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    @Test
    public void unreadableImageIsReportedAndEndsCancelled() throws Exception {
        // The missing file only fails when loading runs, so the test waits for finishing instead
        // of checking straight after launch.
        ThemeEditorActivity activity = launch(send("image/png", Uri.fromFile(new File("/nonexistent/x.png"))));
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void cropRectFollowsTheWindowOverTheImage() {
        WallpaperCropView view = new WallpaperCropView(RuntimeEnvironment.getApplication());
        // A direct layout without measuring gives the view its 400x400 size, so crop geometry can
        // be computed.
        view.layout(0, 0, 400, 400);
        view.setBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        // The window is 100x200; the image is scaled by 2 to cover it and centred.
        view.setCropWindow(new RectF(150, 100, 250, 300));
        // In image pixels the 100x200 window covers 50x100; centred on the image's x centre of
        // 100, that gives 75 to 125, over the full height 0 to 100.
        assertEquals(new Rect(75, 0, 125, 100), view.getCropRect());
        // Locked, a drag is refused; unlocked, dragging the image 20px left moves the crop 10px right.
        view.setInteractionEnabled(false);
        // A locked view returns false from onTouchEvent, so the gesture is not consumed.
        assertFalse(view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 200, 200, 0)));
        view.setInteractionEnabled(true);
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 200, 200, 0));
        // x goes from 200 to 180, a 20 px drag; at scale 2 that is 10 image pixels, so the crop
        // moves from 75..125 to 85..135.
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, 180, 200, 0));
        view.onTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, 180, 200, 0));
        assertEquals(new Rect(85, 0, 135, 100), view.getCropRect());
        Bitmap source = view.getBitmap();
        // crop returns a new 50 px wide bitmap of the crop rect, not the source.
        Bitmap cropped = view.crop(source);
        assertEquals(50, cropped.getWidth());
        assertFalse(cropped == source);
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Finds the title as the first child of the first child of the bottom sheet; a sheet laid out
     * differently makes the casts throw.
     */
    private static boolean dialogShows(int titleRes) {
        Dialog dialog = latestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        View content = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        ViewGroup list = (ViewGroup) ((ViewGroup) content).getChildAt(0);
        return ((TextView) list.getChildAt(0)).getText().toString()
                .equals(RuntimeEnvironment.getApplication().getString(titleRes));
    }

    @Test
    public void toolbarButtonsAndBackDoTheirActions() throws Exception {
        // One launchable app, so the preview shows an icon with its label.
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        android.content.ComponentName zeta = new android.content.ComponentName("com.example.zeta", "com.example.zeta.Main");
        // Registers a component labelled Zeta; with the launcher filter added next, it counts as a
        // launchable app.
        shadowOf(pm).addActivityIfNotPresent(zeta).nonLocalizedLabel = "Zeta";
        android.content.IntentFilter launcher = new android.content.IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(zeta, launcher);

        ThemeEditorActivity activity = launch(send("image/png", png()));
        ThemeEditorFragment fragment = ready(activity);
        // The same preferences the presenter watches, so edits here reach the preview.
        SharedPreferences preferences = ThemeEditorModule.preferences(activity);

        activity.findViewById(R.id.button_icon_pack).performClick();
        await(() -> dialogShows(R.string.theme_editor_icon_pack));
        latestDialog().dismiss();

        activity.findViewById(R.id.button_at_a_glance_style).performClick();
        // The at-a-glance button starts its activity directly, with the combined palettes as an
        // extra, and logs an analytics event.
        Intent glance = shadowOf(activity).getNextStartedActivity();
        assertEquals(AtAGlanceStylesActivity.class.getName(), glance.getComponent().getClassName());
        assertNotNull(glance.getParcelableExtra("arg_combined_anycons_palettes"));
        assertTrue(app.core.Analytics.events.contains("menu_open_at_a_glance_styles"));

        activity.findViewById(R.id.button_fonts).performClick();
        await(() -> dialogShows(R.string.theme_editor_fonts));
        ViewGroup fonts = (ViewGroup) ((ViewGroup) latestDialog().findViewById(
                com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        // Index 0 is the title, so index 2 is the second font row, which stores "serif".
        fonts.getChildAt(2).performClick();
        assertEquals("serif", preferences.getString(ThemeEditorPresenter.KEY_FONT_FAMILY, null));

        activity.findViewById(R.id.button_theme_color).performClick();
        await(() -> dialogShows(R.string.theme_editor_theme_color));
        ViewGroup colors = (ViewGroup) ((ViewGroup) latestDialog().findViewById(
                com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        // Index 1 is the first colour after the title; picking it stores the palette's colors[0],
        // and storing it takes time, so the test waits for it.
        colors.getChildAt(1).performClick();
        await(() -> new ThemeColorManager(activity).getPickedColor() != null);
        assertEquals(fragment.getViewModel().getWallpaperColors().getValue().colors[0],
                (int) new ThemeColorManager(activity).getPickedColor());

        activity.findViewById(R.id.button_global_settings).performClick();
        // Settings is started through the application context, so the intent is read from the
        // application's shadow, not the activity's.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("dralalio.launcher.settings.SettingsActivity", settings.getComponent().getClassName());

        // The preview follows the watched preferences.
        DesktopPreview desktop = fragment.getThemeEditorPresenter().getDesktopPreview();
        // Sorted by label: this app ("Launcher"), then Zeta.
        await(() -> desktop.getGrid().getChildCount() == 2);
        // Index 1 is Zeta, because the cells are sorted by label.
        TextView cell = (TextView) desktop.getGrid().getChildAt(1);
        assertEquals("Zeta", cell.getText().toString());
        int iconSize = cell.getCompoundDrawables()[1].getBounds().width();
        // commit writes at once; the idle then delivers the change to the preview, and 50 percent
        // halves the icon width.
        preferences.edit().putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 50).commit();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(iconSize / 2, cell.getCompoundDrawables()[1].getBounds().width());
        preferences.edit().putBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", true).commit();
        shadowOf(Looper.getMainLooper()).idle();
        // Hidden labels leave the cell's text empty, but the cell stays in place.
        assertEquals("", cell.getText().toString());
        preferences.edit().putBoolean("dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", true).commit();
        PreviewScrollbar scrollbar = desktop.getScrollbar();
        // The scrollbar update is asynchronous, so the test waits for it.
        await(() -> !scrollbar.enabled);

        // Back closes the editor without applying, so the result is RESULT_CANCELED.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
