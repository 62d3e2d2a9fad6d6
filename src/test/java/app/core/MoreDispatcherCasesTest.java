package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.theming.ThemeSettings;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.JsonElementKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ActionDispatcher2's and DialogDispatcher's cases. */
@RunWith(RobolectricTestRunner.class)
public class MoreDispatcherCasesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("t", Context.MODE_PRIVATE);

    private MessageDialog message(kotlin.jvm.functions.Function1 action) {
        MessageDialog d = new MessageDialog(app);
        action.invoke(d);
        d.show();
        return d;
    }

    @Test
    public void dialogsOfActionDispatcher2() {
        List<String> ran = new ArrayList<>();
        MessageDialog error = message(new ActionDispatcher2(4, "Disk full"));
        assertEquals("Disk full", shadowOf(error.dialog).getMessage().toString());
        MessageDialog update = message(new ActionDispatcher2(9, new ThemeImportHandler(() -> ran.add("update"))));
        update.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("update", ran.get(0));
        MessageDialog widget = message(new ActionDispatcher2(24, new WidgetRestoreException.SystemComponentUnavailable("E42")));
        assertTrue(shadowOf(widget.dialog).getMessage().toString().contains("E42"));
        ThemeSettings settings = new ThemeSettings(new Preference(prefs, "mode", 0));
        PopupDialog modes = new PopupDialog(app);
        new ActionDispatcher2(12, new WallpaperColorModePicker(app, settings)).invoke(modes);
        modes.show();
        modes.rows.get(2).view.performClick();
        assertEquals(2, settings.getWallpaperColorMode());
        PopupDialog community = new PopupDialog(app);
        new ActionDispatcher2(11, new CommunityThemesHandler(() -> ran.add("share"), () -> ran.add("import"))).invoke(community);
        community.show();
        community.rows.get(2).view.performClick();
        assertEquals("share", ran.get(1));
    }

    @Test
    public void valuesAndStatesOfActionDispatcher2() {
        Theme theme = new Theme("t", new ThemeConfig("w", null, null, null, null, 1f));
        IconConfiguration icons = new IconConfiguration("pack", 1);
        new ActionDispatcher2(0, icons).invoke(theme);
        ThemeConfig config = (ThemeConfig) theme.config.getValue();
        assertEquals(icons, config.icon);
        assertEquals("w", config.wallpaper);
        Preference version = new Preference(prefs, "v", 0);
        assertEquals(Boolean.TRUE, new ActionDispatcher2(14, new UpdateTip(version)).invoke(null));
        assertEquals(1603, version.get());
        assertEquals(false, new ActionDispatcher2(20, new SearchSuggestion("Cat", "u")).invoke("cAT"));
        SearchEngine engine = new SearchEngine("w", 0, "", null, null);
        engine.suggestionUrlFormat = "https://s.example/?q=%s";
        assertEquals("https://s.example/?q=a%20b", ((SearchSuggestion) new ActionDispatcher2(21, engine).invoke(" a  b")).url);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("p", "p.W");
        assertEquals(true, new ActionDispatcher2(25, new WidgetPackageFilter("p")).invoke(info));
        CallbackOwner owner = new CallbackOwner();
        assertEquals(true, new ActionDispatcher2(99, owner).invoke(new WeakReference<>(owner)));
    }

    @Test
    public void casesOfDialogDispatcher() {
        MessageDialog font = message(new DialogDispatcher(2));
        assertEquals(app.getString(R.string.error_font_invalid), shadowOf(font.dialog).getMessage().toString());
        MessageDialog retry = message(new DialogDispatcher(23));
        assertEquals(R.drawable.ic_ip_act_home, retry.iconRes);
        PopupDialog location = new PopupDialog(app);
        new DialogDispatcher(1).invoke(location);
        assertEquals(PageTarget.ALL, location.rows.get(2).key);
        assertEquals(true, new DialogDispatcher(12).invoke('t'));
        assertEquals(false, new DialogDispatcher(15).invoke(':'));
        assertEquals(400L, new DialogDispatcher(0).invoke(null));
        assertEquals("\"a\\\"b\":1", new DialogDispatcher(27).invoke(
                new AbstractMap.SimpleEntry<>("a\"b", JsonElementKt.JsonPrimitive(1))));
        TypeAdapterRegistry registry = new TypeAdapterRegistry("JsonElement");
        new DialogDispatcher(26).invoke(registry);
        assertEquals(5, registry.elementNames.size());
        State state = new State();
        new DialogDispatcher(28).invoke(state);
        assertTrue(state.initialized && state.ready && state.pending);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
