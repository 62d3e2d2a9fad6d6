/*
 * Drives ActionDispatcher and ActionDispatcher3 cases into MessageDialog and PopupDialog under
 * Robolectric and checks the texts, rows and button actions each case sets up. The helpers create
 * a dialog, let the dispatcher configure it, then show it, so assertions read the shown
 * AlertDialog through its shadow. Button clicks idle the main looper afterwards so anything the
 * click posted runs before the assertions. Callbacks count their runs in atomic counters, and
 * intents that buttons start are read back from the application shadow.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.CompoundButton;
import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.niagarald.SystemUiState;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.theming.ThemeColor;
import java.io.File;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dialog cases: each shows its texts and its buttons run their actions. */
@RunWith(RobolectricTestRunner.class)
public class DialogActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Callbacks handed to states increment this counter; JUnit creates a new test instance per
     * method, so each test starts from zero.
     */
    private final AtomicInteger runs = new AtomicInteger();

    /**
     * The action configures the dialog before show is called, so the shown dialog carries the
     * title, message and buttons it set.
     */
    private MessageDialog message(Function1 action) {
        MessageDialog d = new MessageDialog(app);
        action.invoke(d);
        d.show();
        return d;
    }

    /**
     * Same configure-then-show sequence for the list-style dialog, whose content is read from its
     * rows.
     */
    private PopupDialog popup(Function1 action) {
        PopupDialog d = new PopupDialog(app);
        action.invoke(d);
        d.show();
        return d;
    }

    private String title(MessageDialog d) {
        // AlertDialog has no getter for its title, so it is read through the Robolectric shadow.
        return shadowOf(d.dialog).getTitle().toString();
    }

    private String text(int res) {
        return app.getString(res);
    }

    /**
     * which is one of the AlertDialog.BUTTON_ constants; idling the main looper afterwards runs
     * work the click posted, such as dismiss callbacks.
     */
    private void click(AlertDialog d, int which) {
        d.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void favoritesPromptDeclineRunsItsAction() {
        // The prompt's callback is tied to the negative button, so one decline click raises the
        // counter from 0 to 1.
        MessageDialog d = message(new ActionDispatcher(3, new FavoritesPrompt(runs::incrementAndGet)));
        assertEquals(text(R.string.dialog_no_favorites_title), title(d));
        assertEquals(text(R.string.add_to_favorites_explanation), shadowOf(d.dialog).getMessage().toString());
        assertEquals(text(R.string.dialog_no_favorites_positive), d.dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(d.dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, runs.get());
    }

    @Test
    public void addItemConfirmationShowsTheTitleAndOkayClosesTheScreen() {
        // The activity is only built, not created; the dialog takes its title from the activity,
        // and its positive button finishes it.
        dralalio.launcher.shortcut.AddItemActivity activity =
                org.robolectric.Robolectric.buildActivity(dralalio.launcher.shortcut.AddItemActivity.class).get();
        activity.setTitle("Pin Maps");
        MessageDialog d = message(new ActionDispatcher(2, activity));
        assertEquals("Pin Maps", title(d));
        assertFalse(activity.isFinishing());
        click(d.dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void artistCreditsShowTheArtistAndOpenTheLink() {
        // With a link, the positive button starts an activity whose data is that link. With a null
        // link, no positive text is set and the negative button reads close.
        MessageDialog d = message(new ActionDispatcher(10, new ArtistInformation("Ada", "https://artist.example/ada")));
        assertEquals(text(R.string.artist_credits_title), title(d));
        assertEquals("Designed by Ada", shadowOf(d.dialog).getMessage().toString());
        assertEquals("Ada", ((TextView) d.dialog.findViewById(R.id.artist_signature)).getText().toString());
        click(d.dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("https://artist.example/ada"), shadowOf(app).getNextStartedActivity().getData());
        MessageDialog noLink = message(new ActionDispatcher(10, new ArtistInformation("Ada", null)));
        assertNull(noLink.positiveText);
        assertEquals(text(R.string.button_close), noLink.negativeText.toString());
    }

    @Test
    public void hideAppsCancelAndDismissRunTheirActions() {
        AtomicInteger dismissed = new AtomicInteger();
        // Cancel and dismiss each have their own callback, and one negative click must run both
        // exactly once.
        MessageDialog d = message(new ActionDispatcher(11, new HideAppsState(runs::incrementAndGet, dismissed::incrementAndGet)));
        assertEquals(text(R.string.hide_apps_optimize_app_list), title(d));
        click(d.dialog, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, runs.get());
        assertEquals(1, dismissed.get());
    }

    @Test
    public void messageCasesFillTheirTexts() {
        // The search case keeps its query as the deep-search target, the edit case puts the
        // owner's name into the message, and the gesture case runs its callback from the positive
        // button.
        MessageDialog search = message(new ActionDispatcher(15, new SearchState("query")));
        assertTrue(search.showDeepSearch);
        assertEquals("query", search.deepSearchTarget);
        assertEquals(text(R.string.deep_search), title(search));
        MessageDialog edit = message(new ActionDispatcher(16, new EditState(new EditState.Owner("Maps"))));
        assertTrue(shadowOf(edit.dialog).getMessage().toString().contains("Maps"));
        MessageDialog gesture = message(new ActionDispatcher(27, new GestureState(runs::incrementAndGet)));
        click(gesture.dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, runs.get());
    }

    @Test
    public void backupShareOffersUploadOnlyThroughCloudApps() throws Exception {
        // The file must exist because sharing sends it as a stream whose last path segment is its
        // name.
        File file = new File(app.getFilesDir(), "backup.zip");
        file.createNewFile();
        PopupDialog d = popup(new ActionDispatcher(23, file));
        assertEquals("BACKUP", d.tag);
        // With no app answering the share intent, the popup has three rows; the third opens a
        // chooser wrapping an ACTION_SEND intent.
        assertEquals(3, d.rows.size());
        d.rows.get(2).view.performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("backup.zip", ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class)).getLastPathSegment());

        // Registering an activity that resolves the share intent makes the next popup built for
        // the same file add a fourth row offering upload.
        ResolveInfo drive = new ResolveInfo();
        drive.activityInfo = new ActivityInfo();
        drive.activityInfo.packageName = "com.nextcloud.client";
        drive.activityInfo.name = "Upload";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(share, drive);
        PopupDialog withCloud = popup(new ActionDispatcher(23, file));
        assertEquals(text(R.string.upload_backup), withCloud.rows.get(3).title.toString());
    }

    @Test
    public void globalSettingsSwitchesWriteTheirPreferences() {
        android.content.SharedPreferences prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE);
        CompoundButton scrollbar = new android.widget.CheckBox(app);
        // Status bar, labels and tint are backed by Preferences in one shared file, while the
        // scrollbar state lives only in the CheckBox passed in.
        SettingsState s = new SettingsState(new ColorPref(app, new ThemeColor(2, 0, true, true)), new SystemUiState(true),
                new Preference(prefs, "status", true), scrollbar, new Preference(prefs, "labels", false),
                new Preference(prefs, "tint", false));
        PopupDialog d = popup(new ActionDispatcher(25, s));
        // Seven rows: the second summarises the theme, and the fourth through seventh include the
        // switches, which write through to their backing state as soon as they are toggled.
        assertEquals(7, d.rows.size());
        assertEquals("Dark · " + text(R.string.pref_use_black_as_dark_theme), d.rows.get(1).summary.toString());
        assertTrue(((CompoundButton) d.rows.get(3).view).isChecked());
        ((CompoundButton) d.rows.get(3).view).setChecked(false);
        ((CompoundButton) d.rows.get(4).view).setChecked(true);
        ((CompoundButton) d.rows.get(6).view).setChecked(true);
        // Unchecking the fourth row turned the status preference off, checking the fifth checked
        // the scrollbar box, and checking the seventh turned tint on.
        assertEquals(false, s.statusBar.get());
        assertTrue(scrollbar.isChecked());
        assertEquals(true, s.tint.get());
        // Clicking the theme row updates the color preference so that its background mode reads 0.
        d.rows.get(1).view.performClick();
        assertEquals(0, ((ColorPref) s.colorA).value.backgroundMode());
    }

    @Test
    public void hapticsPlaygroundPlaysAPrimitive() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        // With two supported primitives the popup has two rows; clicking the second plays
        // primitive 7, which is recorded once the looper has run.
        shadowOf(vibrator).setSupportedPrimitives(Arrays.asList(1, 7));
        PopupDialog d = popup(new ActionDispatcher(26, vibrator));
        assertEquals(2, d.rows.size());
        d.rows.get(1).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, shadowOf(vibrator).getPrimitiveSegmentsInPrimitiveEffects().get(0).id);
    }

    @Test
    public void listStateFillsTheDialog() {
        // The state's builder is called with the popup, and here it adds a header that becomes the
        // first row.
        PopupDialog d = popup(new ActionDispatcher(14, new DialogState(p -> {
            DialogHelper.addHeader((PopupDialog) p, "Header");
            return null;
        })));
        assertEquals("Header", d.rows.get(0).title);
    }

    @Test
    public void surveyAndBackupDialogsOfActionDispatcher3() {
        // ActionDispatcher3 takes only a kind number, and each kind below selects one onboarding,
        // survey, usage, download or backup dialog.
        PopupDialog onboarding = popup(new ActionDispatcher3(6));
        assertEquals(R.drawable.ic_ip_act_sapling, onboarding.iconRes);
        assertEquals(text(R.string.button_count_me_in), onboarding.primaryText.toString());
        assertEquals(text(R.string.button_no_thanks), onboarding.negativeText.toString());
        PopupDialog discovery = popup(new ActionDispatcher3(10));
        assertEquals(7, discovery.rows.size());
        discovery.rows.get(1).view.performClick();
        assertEquals("Advertisement", discovery.selectedOption);
        MessageDialog stop = message(new ActionDispatcher3(9));
        assertEquals(text(R.string.wi_survey_stop_receiving_surveys_title), title(stop));
        MessageDialog enabled = message(new ActionDispatcher3(11));
        assertEquals("Usage breaker enabled", title(enabled));
        MessageDialog anycons = message(new ActionDispatcher3(12));
        assertEquals(text(R.string.download_anycon_categories_failed_niagara_button_message), shadowOf(anycons.dialog).getMessage().toString());
        // One kind leaves the busy flag false, while the next sets loading.
        assertFalse(message(new ActionDispatcher3(18)).busy);
        assertTrue(message(new ActionDispatcher3(19)).loading);
        // This case lists the user-themes preference in its second row, and its positive button
        // opens a help article.
        PopupDialog notIncluded = popup(new ActionDispatcher3(20));
        assertEquals("BACKUP", notIncluded.category);
        assertTrue(notIncluded.rows.get(1).summary.toString().contains(text(R.string.pref_user_themes_title)));
        click(notIncluded.dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("https://help.app.example/article/2", shadowOf(app).getNextStartedActivity().getDataString());
        MessageDialog failed = message(new ActionDispatcher3(21));
        assertEquals(text(R.string.backup_restore_failed), title(failed));
        assertEquals(text(R.string.restore_backup_loading_dialog_title), title(message(new ActionDispatcher3(22))));
        assertNotNull(message(new ActionDispatcher3(8)).positiveText);
    }
}
