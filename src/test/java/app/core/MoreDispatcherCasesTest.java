/*
 * Drives ActionDispatcher2 and DialogDispatcher through many of their integer cases under
 * Robolectric and checks the dialog, value or side effect each case produces. Each dispatcher is
 * built from a case number and often one captured argument. It is then invoked as a Kotlin
 * function on a dialog, view, value or null. The message and popup helpers apply a dispatcher to a
 * fresh dialog and then show it, so buttons and rows exist before the test touches them. Clicks go
 * through click, which idles the main looper so that posted listener work has finished before the
 * assertions run.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/** ActionDispatcher2's and DialogDispatcher's cases. */
@RunWith(RobolectricTestRunner.class)
public class MoreDispatcherCasesTest {
    /**
     * The Robolectric application, used as the context for every dialog and as the source of
     * expected string resources.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Backs every Preference built in these tests; each test uses its own key, such as "engine",
     * "mode", "ub" or "v".
     */
    private final SharedPreferences prefs = app.getSharedPreferences("t", Context.MODE_PRIVATE);

    /**
     * The dispatcher configures the dialog before show, because the tests read buttons and rows
     * only after show has built them; the shown dialog is returned for assertions.
     */
    private MessageDialog message(kotlin.jvm.functions.Function1 action) {
        MessageDialog d = new MessageDialog(app);
        action.invoke(d);
        d.show();
        return d;
    }

    /**
     * Same order as message: configure first, then show, so that rows.get(i).view and getButton
     * are populated.
     */
    private PopupDialog popup(kotlin.jvm.functions.Function1 action) {
        PopupDialog d = new PopupDialog(app);
        action.invoke(d);
        d.show();
        return d;
    }

    /**
     * performClick can post work to the main looper, and idling runs it so that callbacks such as
     * ran.add have fired before the next assertion.
     */
    private void click(android.view.View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void consentWallpaperAndShareDialogsOfActionDispatcher2() {
        AnalyticsConsent consent = new AnalyticsConsent();
        // Case 6 builds a non-cancelable opt-in popup for the consent, and clicking its first row
        // sets consent.granted.
        PopupDialog optIn = popup(new ActionDispatcher2(6, consent));
        assertFalse(shadowOf(optIn.dialog).isCancelable());
        assertEquals(app.getString(R.string.button_help_improve), optIn.primaryText.toString());
        click(optIn.rows.get(0).view);
        assertTrue(consent.granted);
        List<String> ran = new ArrayList<>();
        // Case 8 shows the wallpaper dialog, whose row 1 names the user themes setting; its
        // positive button runs the pick callback once, so ran holds "pick" at index 0.
        PopupDialog wallpaper = popup(new ActionDispatcher2(8, new WallpaperUnavailableHandler(() -> ran.add("pick"))));
        assertTrue(wallpaper.rows.get(1).title.toString().contains(app.getString(R.string.pref_user_themes_title)));
        click(wallpaper.dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("pick", ran.get(0));
        // Case 10 renders a ThemeShareError: the title goes in row 0, and row 1 carries the link,
        // which starts an activity with the URL as its data.
        PopupDialog share = popup(new ActionDispatcher2(10, new ThemeShareError("No wallpaper", "Gone", "Pick one",
                "https://fix.example/w", R.drawable.ic_ip_act_search)));
        assertEquals("No wallpaper", share.rows.get(0).title.toString());
        click(share.rows.get(1).view);
        assertEquals("https://fix.example/w", shadowOf(app).getNextStartedActivity().getDataString());
        // With a null link, row 1 shows the fix text "Pick one" as its summary and has no action,
        // so it cannot open anything.
        PopupDialog noLink = popup(new ActionDispatcher2(10, new ThemeShareError("t", "d", "Pick one", null, R.drawable.ic_ip_act_search)));
        assertEquals("Pick one", noLink.rows.get(1).summary.toString());
        assertNull(noLink.rows.get(1).action);
    }

    @Test
    public void searchCasesOfActionDispatcher2() {
        List<String> ran = new ArrayList<>();
        // Case 22 shows a confirm dialog for web suggestions with the shield icon; its positive
        // button runs the toggle callback.
        MessageDialog web = message(new ActionDispatcher2(22, new WebSuggestionsToggle(() -> ran.add("on"))));
        assertEquals(R.drawable.ic_ip_act_shield, web.iconRes);
        assertTrue(shadowOf(web.dialog).getTitle().toString().contains(app.getString(R.string.web_search_suggestions)));
        click(web.dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("on", ran.get(0));
        // Engines a and b get ids 1 and 2, and the selected preference starts at 1. Engine rows
        // sit one position after their list index, so a is row 1 (checked) and b is row 2
        // (unchecked).
        SearchEngine a = new SearchEngine("a", R.string.web_search_suggestions, "", null, null);
        SearchEngine b = new SearchEngine("b", R.string.usage_breaker, "", null, null);
        a.id = 1;
        b.id = 2;
        Preference selected = new Preference(prefs, "engine", 1);
        PopupDialog engines = popup(new ActionDispatcher2(23, new SearchEngineSettings(selected,
                new SearchEngineSettings.EngineRegistry(java.util.Arrays.asList(a, b)))));
        assertTrue(engines.rows.get(1).checked);
        assertFalse(engines.rows.get(2).checked);
        // Clicking b's row writes b's id, 2, into the selected preference.
        click(engines.rows.get(2).view);
        assertEquals(2, selected.get());
        // Case 5 passes the argument through the captured function and wraps the result in a
        // one-element list; for app the function yields "ctx", giving ["ctx"].
        assertEquals(java.util.Collections.singletonList("ctx"),
                new ActionDispatcher2(5, (Function1<Object, Object>) c -> c == app ? "ctx" : null).invoke(app));
        // Case 19 sets the tooltip anchor to the banner's icon view and installs an onShown
        // callback that marks the banner's tooltip as shown.
        android.widget.ImageView icon = new android.widget.ImageView(app);
        BannerView banner = new BannerView(icon);
        TooltipConfig tooltip = new TooltipConfig();
        new ActionDispatcher2(19, banner).invoke(tooltip);
        assertSame(icon, tooltip.anchor.view);
        ((kotlin.jvm.functions.Function1) tooltip.onShown).invoke(tooltip);
        assertTrue(banner.tooltipShown);
    }

    @Test
    public void dialogsOfActionDispatcher2() {
        List<String> ran = new ArrayList<>();
        // Case 4 shows its captured string as the dialog message.
        MessageDialog error = message(new ActionDispatcher2(4, "Disk full"));
        assertEquals("Disk full", shadowOf(error.dialog).getMessage().toString());
        // Case 9's positive button runs the update callback; this is the same click-then-idle
        // sequence as the click helper.
        MessageDialog update = message(new ActionDispatcher2(9, new ThemeImportHandler(() -> ran.add("update"))));
        update.dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("update", ran.get(0));
        // Case 24 formats the widget restore error so that its code "E42" appears in the message.
        MessageDialog widget = message(new ActionDispatcher2(24, new WidgetRestoreException.SystemComponentUnavailable("E42")));
        assertTrue(shadowOf(widget.dialog).getMessage().toString().contains("E42"));
        // The mode preference starts at 0. Case 12 is applied before show here, and clicking row 2
        // stores mode 2.
        ThemeSettings settings = new ThemeSettings(new Preference(prefs, "mode", 0));
        PopupDialog modes = new PopupDialog(app);
        new ActionDispatcher2(12, new WallpaperColorModePicker(app, settings)).invoke(modes);
        modes.show();
        modes.rows.get(2).view.performClick();
        assertEquals(2, settings.getWallpaperColorMode());
        PopupDialog community = new PopupDialog(app);
        // Row 2 of case 11 runs the share callback; it lands at index 1 because "update" was
        // recorded first.
        new ActionDispatcher2(11, new CommunityThemesHandler(() -> ran.add("share"), () -> ran.add("import"))).invoke(community);
        community.show();
        community.rows.get(2).view.performClick();
        assertEquals("share", ran.get(1));
        // Case 17 shows the text produced by the supplier as the message.
        MessageDialog data = message(new ActionDispatcher2(17, new DataRequestHandler(() -> "Your data")));
        assertEquals("Your data", shadowOf(data.dialog).getMessage().toString());
        // The usage breaker starts disabled and has two chosen apps. Row 0's summary lists the
        // count and the names, and checking the switch in row 1 writes true to the enabled
        // preference once the looper is idle.
        Preference enabled = new Preference(prefs, "ub", false);
        UsageBreakerSettings breaker = new UsageBreakerSettings(new UsageBreakerPreference(enabled,
                new UsageBreakerPreference.Config(true)), java.util.Arrays.asList("Chess", "Video"), null, x -> null);
        PopupDialog usage = new PopupDialog(app);
        new ActionDispatcher2(16, breaker).invoke(usage);
        usage.show();
        assertTrue(usage.rows.get(0).summary.toString().contains("2 apps selected: Chess, Video"));
        ((android.widget.CompoundButton) usage.rows.get(1).view).setChecked(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, enabled.get());
        // Case 18 opens the system date settings from the view's host activity; a real activity is
        // needed so that the started intent is recorded on it.
        android.app.Activity host = org.robolectric.Robolectric.setupActivity(android.app.Activity.class);
        new ActionDispatcher2(18, new DateClockWidget(host)).invoke(new android.view.View(host));
        assertEquals("android.settings.DATE_SETTINGS", shadowOf(host).getNextStartedActivity().getAction());
    }

    @Test
    public void valuesAndStatesOfActionDispatcher2() {
        // Case 0 replaces the icon configuration of the theme's config and keeps its other fields,
        // so the wallpaper stays "w".
        Theme theme = new Theme("t", new ThemeConfig("w", null, null, null, null, 1f));
        IconConfiguration icons = new IconConfiguration("pack", 1);
        new ActionDispatcher2(0, icons).invoke(theme);
        ThemeConfig config = (ThemeConfig) theme.config.getValue();
        assertEquals(icons, config.icon);
        assertEquals("w", config.wallpaper);
        // Case 14 returns true and writes 1603 into a version preference that started at 0.
        Preference version = new Preference(prefs, "v", 0);
        assertEquals(Boolean.TRUE, new ActionDispatcher2(14, new UpdateTip(version)).invoke(null));
        assertEquals(1603, version.get());
        // Case 20 returns false for "cAT" against the suggestion "Cat", so text that differs only
        // in case does not match.
        assertEquals(false, new ActionDispatcher2(20, new SearchSuggestion("Cat", "u")).invoke("cAT"));
        // Case 21 builds a suggestion from the engine's format. The query " a  b" is trimmed, its
        // run of spaces becomes one, and that space is encoded as %20, giving ...?q=a%20b.
        SearchEngine engine = new SearchEngine("w", 0, "", null, null);
        engine.suggestionUrlFormat = "https://s.example/?q=%s";
        assertEquals("https://s.example/?q=a%20b", ((SearchSuggestion) new ActionDispatcher2(21, engine).invoke(" a  b")).url);
        // Case 25 returns true when the widget provider's package equals the captured package "p".
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("p", "p.W");
        assertEquals(true, new ActionDispatcher2(25, new WidgetPackageFilter("p")).invoke(info));
        // Case 99 returns true when the weak reference points to the captured owner.
        CallbackOwner owner = new CallbackOwner();
        assertEquals(true, new ActionDispatcher2(99, owner).invoke(new WeakReference<>(owner)));
    }

    @Test
    public void shortcutSyncDeletesRewritesAndAddsRows() {
        // An in-memory Shortcut table starts with rows a (id 1) and b (id 2), both rank 0, for
        // this app's package.
        androidx.sqlite.db.SupportSQLiteDatabase db = SystemActionsTest.memoryDb(app, "CREATE TABLE Shortcut (id INTEGER"
                + " PRIMARY KEY AUTOINCREMENT, package_name TEXT, shortcut_id TEXT, user INTEGER, rank INTEGER, flags INTEGER)");
        db.execSQL("INSERT INTO Shortcut (package_name, shortcut_id, user, rank, flags) VALUES ('dralalio.launcher', 'a', 0, 0, 0),"
                + " ('dralalio.launcher', 'b', 0, 0, 0)");
        android.content.pm.LauncherApps apps = app.getSystemService(android.content.pm.LauncherApps.class);
        // Grants the shortcut host permission and publishes b and c at rank 1 as the live
        // shortcuts.
        shadowOf(apps).setHasShortcutHostPermission(true);
        for (String id : new String[] {"b", "c"}) {
            shadowOf(apps).addDynamicShortcut(new android.content.pm.ShortcutInfo.Builder(app, id).setShortLabel(id)
                    .setIntent(new android.content.Intent("x")).setRank(1).build());
        }
        // Case 13 runs the sync. Row a, which is no longer published, is deleted and reported by
        // its id 1; b is rewritten to rank 1; and c is inserted, leaving exactly b and c.
        ChangeCollector changes = new ChangeCollector(db);
        new ActionDispatcher2(13, new ShortcutUpdateTask(new ShortcutEntityFactory(),
                java.util.Collections.singleton(new PackageUser(app.getPackageName(), 0)), new LauncherShortcutSource(apps),
                new ShortcutDatabase(db), new AppUserManager(app), false)).invoke(changes);
        assertEquals(1, changes.removed.get(0).itemId);
        try (android.database.Cursor c = db.query("SELECT shortcut_id, rank FROM Shortcut ORDER BY shortcut_id")) {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("b", c.getString(0));
            assertEquals(1, c.getInt(1));
            c.moveToNext();
            assertEquals("c", c.getString(0));
        }
    }

    @Test
    public void moreDialogsOfDialogDispatcher() {
        // DialogDispatcher case 3 shows the font download dialog with tag "FONT_CHOOSER"; it is
        // non-cancelable both on the wrapper and on the shown dialog.
        MessageDialog font = message(new DialogDispatcher(3));
        assertEquals(app.getString(R.string.downloading_fonts_title), shadowOf(font.dialog).getTitle().toString());
        assertEquals("FONT_CHOOSER", font.tag);
        assertFalse(font.cancelable);
        assertFalse(shadowOf(font.dialog).isCancelable());
        assertEquals("No vibrator found", shadowOf(message(new DialogDispatcher(4)).dialog).getMessage().toString());
        // Case 19 explains the restricted invite failure, and its positive button opens a help
        // article as a view intent.
        MessageDialog invite = message(new DialogDispatcher(19));
        assertEquals(app.getString(R.string.invite_accepting_failed_restricted), shadowOf(invite.dialog).getMessage().toString());
        click(invite.dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("https://help.app.example/article/2", shadowOf(app).getNextStartedActivity().getDataString());
        // Case 20 asks for an email address and labels its positive button "Continue".
        MessageDialog email = message(new DialogDispatcher(20));
        assertEquals(app.getString(R.string.account_please_enter_email), shadowOf(email.dialog).getTitle().toString());
        assertEquals(app.getString(R.string.button_continue), email.positiveText.toString());
        // Case 21 shows the dialog itself: there is no show call here, yet the dialog is showing,
        // with the loading title.
        MessageDialog loading = new MessageDialog(app);
        new DialogDispatcher(21).invoke(loading);
        assertTrue(loading.dialog.isShowing());
        assertEquals(app.getString(R.string.loading), shadowOf(loading.dialog).getTitle().toString());
        // Case 24 produces two rows, with the retry text as the primary button and "not now" as
        // the negative button.
        PopupDialog notHome = popup(new DialogDispatcher(24));
        assertEquals(2, notHome.rows.size());
        assertEquals(app.getString(R.string.purchase_failed_button_retry), notHome.primaryText.toString());
        assertEquals(app.getString(R.string.button_not_now), notHome.negativeText.toString());
    }

    @Test
    public void valueCasesOfDialogDispatcher() {
        // Case 6 calls refresh(true) on the Refreshable it is given.
        boolean[] refreshed = new boolean[1];
        new DialogDispatcher(6).invoke(new Refreshable() {
            @Override
            public void refresh(boolean visible) {
                refreshed[0] = visible;
            }
        });
        assertTrue(refreshed[0]);
        NamedValue named = new NamedValue();
        named.value = "v";
        // Case 7 returns the value field of the NamedValue.
        assertEquals("v", new DialogDispatcher(7).invoke(named));
        assertTrue(new DialogDispatcher(8).invoke(new ResourceHolder(app)) instanceof android.graphics.drawable.Drawable);
        // Cases 10 and 13 are character predicates: case 10 is true for '-' and false for 'x', and
        // case 13 is true for ':'.
        assertEquals(true, new DialogDispatcher(10).invoke('-'));
        assertEquals(false, new DialogDispatcher(10).invoke('x'));
        assertEquals(true, new DialogDispatcher(13).invoke(':'));
        // Case 17 sets the spec's secondary types to the single class FilterItem.
        BindingSpec spec = new BindingSpec(Reflection.getOrCreateKotlinClass(PreferenceKey.class), null, new Factory(12), 1);
        new DialogDispatcher(17).invoke(spec);
        assertEquals(java.util.Collections.singletonList(Reflection.getOrCreateKotlinClass(FilterItem.class)), spec.secondaryTypes);
        // Case 5 casts its argument to a specific type, so null throws NullPointerException and a
        // String throws ClassCastException.
        assertThrows(NullPointerException.class, () -> new DialogDispatcher(5).invoke(null));
        assertThrows(ClassCastException.class, () -> new DialogDispatcher(5).invoke("x"));
    }

    @Test
    public void casesOfDialogDispatcher() {
        // Case 2 reports an invalid font, case 23 uses the home icon, and case 22 fills the
        // preview layout's label and icon views.
        MessageDialog font = message(new DialogDispatcher(2));
        assertEquals(app.getString(R.string.error_font_invalid), shadowOf(font.dialog).getMessage().toString());
        MessageDialog retry = message(new DialogDispatcher(23));
        assertEquals(R.drawable.ic_ip_act_home, retry.iconRes);
        MessageDialog preview = message(new DialogDispatcher(22));
        assertEquals(app.getString(R.string.niagara_launcher),
                ((android.widget.TextView) preview.dialog.findViewById(R.id.preview_label)).getText().toString());
        assertTrue(((android.widget.ImageView) preview.dialog.findViewById(R.id.preview_icon)).getDrawable() != null);
        // Case 1 fills a location popup whose row 2 carries the key PageTarget.ALL.
        PopupDialog location = new PopupDialog(app);
        new DialogDispatcher(1).invoke(location);
        assertEquals(PageTarget.ALL, location.rows.get(2).key);
        assertEquals(true, new DialogDispatcher(12).invoke('t'));
        assertEquals(false, new DialogDispatcher(15).invoke(':'));
        // Case 0 ignores its argument and returns the boxed long 400.
        assertEquals(400L, new DialogDispatcher(0).invoke(null));
        // Case 27 writes a map entry as a JSON member: the key is quoted with its inner quote
        // escaped, followed by a colon and the value, so ("a\"b", 1) becomes "a\"b":1.
        assertEquals("\"a\\\"b\":1", new DialogDispatcher(27).invoke(
                new AbstractMap.SimpleEntry<>("a\"b", JsonElementKt.JsonPrimitive(1))));
        // Case 26 adds five element names to the registry.
        TypeAdapterRegistry registry = new TypeAdapterRegistry("JsonElement");
        new DialogDispatcher(26).invoke(registry);
        assertEquals(5, registry.elementNames.size());
        State state = new State();
        // Case 28 sets all three state flags; the looper is idled afterwards so that any work the
        // case posted runs inside this test.
        new DialogDispatcher(28).invoke(state);
        assertTrue(state.initialized && state.ready && state.pending);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
