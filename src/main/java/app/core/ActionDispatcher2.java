/*
 * Runs one of many small callbacks through a single Function1: the actionId fixed at construction
 * picks a switch case, which casts the stored payload and the invoke argument to the types that
 * case needs. Most cases fill in a dialog, tooltip or tip, or apply one new setting to a theme's
 * config flow, and return Unit. Others act as predicates and return a Boolean, or build a value
 * such as a singleton list or a SearchSuggestion. The largest case syncs stored launcher shortcuts
 * with the current system shortcuts and reports each upsert and removal to a ChangeCollector. The
 * empty list made at the start of invoke is the shared default for the shortcut sync and the
 * usage-breaker dialog.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import dralalio.launcher.R;
import dralalio.launcher.backup.widgets.RestartLauncherAction;
import dralalio.launcher.backup.widgets.WidgetRestoreException;
import dralalio.launcher.theming.ThemeColor;
import dralalio.launcher.theming.ThemeSettings;
import kotlin.Unit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * The payload and argument types are fixed per actionId only by the casts in invoke, so pairing an
 * id with the wrong payload or argument type fails with a ClassCastException at the first cast of
 * that case.
 */
public final class ActionDispatcher2 implements Function1<Object, Object> {
    /**
     * Selects the switch case in invoke; 0 to 25 have their own cases and any other value,
     * negative ones included, runs the default owner-comparison case.
     */
    public final int actionId;
    /**
     * Context object for the chosen case, such as a configuration, a handler or a settings holder,
     * cast to that case's expected type on each call.
     */
    public final Object payload;

    public ActionDispatcher2(int actionId, Object payload) {
        this.actionId = actionId;
        this.payload = payload;
    }

    /**
     * The argument is the case's target, such as a Theme, a dialog, a View, a query String or a
     * change collector, and the return type varies by case, so callers must know which actionId
     * they built.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Stays empty unless a case replaces it: case 13 uses it as the current shortcut list when
        // no user handle exists, and case 16 uses it as the app list when no leisure apps are
        // selected.
        Collection collection = CollectionsKt.emptyList();
        Object obj = this.payload;
        switch (this.actionId) {
            case 0:
                IconConfiguration iconConfiguration = (IconConfiguration) obj;
                Theme theme0 = (Theme) arg;
                ErrorReporter.LOG.debug("Applying new icon configuration to theme " + theme0.name + ": " + iconConfiguration);
                MutableStateFlow<Object> configState0 = theme0.config;
                // A new ThemeConfig is built from the current value with the new icon
                // configuration and set as the new value. Cases 1 to 3 do the same for font,
                // color and AtAGlance configuration.
                configState0.setValue(ThemeConfig.copy((ThemeConfig) configState0.getValue(), null, iconConfiguration, null, null, null, 0.0F, 61));
                return Unit.INSTANCE;
            case 1:
                FontConfiguration fontConfiguration = (FontConfiguration) obj;
                Theme theme1 = (Theme) arg;
                ErrorReporter.LOG.debug("Applying new font configuration to theme " + theme1.name + ": " + fontConfiguration);
                MutableStateFlow<Object> configState1 = theme1.config;
                configState1.setValue(ThemeConfig.copy((ThemeConfig) configState1.getValue(), null, null, fontConfiguration, null, null, 0.0F, 59));
                return Unit.INSTANCE;
            case 2:
                ThemeColor themeColor = (ThemeColor) obj;
                Theme theme2 = (Theme) arg;
                ErrorReporter.LOG.debug("Applying new theme color to theme " + theme2.name + ": " + themeColor);
                MutableStateFlow<Object> configState2 = theme2.config;
                configState2.setValue(ThemeConfig.copy((ThemeConfig) configState2.getValue(), null, null, null, themeColor, null, 0.0F, 55));
                return Unit.INSTANCE;
            case 3:
                AtAGlanceConfiguration atAGlanceConfiguration = (AtAGlanceConfiguration) obj;
                Theme theme3 = (Theme) arg;
                ErrorReporter.LOG.debug("Applying new AtAGlanceConfiguration to theme " + theme3.name + ": " + atAGlanceConfiguration);
                MutableStateFlow<Object> configState3 = theme3.config;
                configState3.setValue(ThemeConfig.copy((ThemeConfig) configState3.getValue(), null, null, null, null, atAGlanceConfiguration, 0.0F, 47));
                return Unit.INSTANCE;
            case 4:
                // Builds a generic error dialog whose body is the payload text, with a single okay
                // button that has no action of its own.
                CharSequence charSequence = (CharSequence) obj;
                MessageDialog messageDialog = (MessageDialog) arg;
                Context context = messageDialog.context;
                messageDialog.setTitle(context.getText(R.string.error_unknown));
                DialogHelper.addMessage(messageDialog, charSequence, 6);
                DialogHelper.setPositiveButton(messageDialog, context.getText(R.string.button_okay), null, false, false, null, 62);
                return Unit.INSTANCE;
            case 5:
                // Applies the payload function to the Context and wraps its single result in an
                // immutable one-element list.
                return Collections.singletonList(((Function1<Object, Object>) obj).invoke((Context) arg));
            case 6:
                // Builds the analytics opt-in prompt; the item's ConsentItemAction carries the
                // consent object, while the primary and skip buttons pass no action here.
                AnalyticsConsent analyticsConsent = (AnalyticsConsent) obj;
                PopupDialog popupDialog = (PopupDialog) arg;
                Context context2 = popupDialog.context;
                popupDialog.setTitle(context2.getText(R.string.accept_new_terms_analytics_opt_in_title), null);
                // Cleared so the prompt cannot be dismissed by cancelling; the user has to choose
                // help-improve or skip.
                popupDialog.cancelable = false;
                DialogHelper.addItem(popupDialog, new Object(), context2.getText(R.string.accept_new_terms_analytics_opt_in_description), DialogHelper.formatDescription(popupDialog, "", null, 2), popupDialog.icon(R.drawable.ic_ip_act_clean_up), new ConsentItemAction(8, analyticsConsent), false, 976);
                DialogHelper.addPrimaryButton(popupDialog, context2.getText(R.string.button_help_improve), null, 6);
                popupDialog.setNegativeButton(context2.getText(R.string.button_skip), null);
                return Unit.INSTANCE;
            case 7:
                // Handles dismissing the terms-migration tip; the TipCard argument is not read.
                TermsMigrationPrompt termsPrompt = (TermsMigrationPrompt) obj;
                TipCard tipCard = (TipCard) arg;
                ConsentPersister consentPersister = termsPrompt.consentPersister;
                boolean accepted;
                // Outside the GDPR region, dismissing counts as acceptance: the pending consent
                // goes to the region config, the accepted terms are persisted asynchronously and
                // an event is tracked, then true is returned. Inside the region nothing is changed
                // and false is returned.
                if (!consentPersister.isGdprRegion()) {
                    ConsentStore consentStore = termsPrompt.consentStore;
                    AnalyticsConsent pendingConsent = consentStore.pendingConsent;
                    consentStore.regionConfig(pendingConsent != null ? pendingConsent : null);
                    consentPersister.persistConsentAsync(((TermsRepository) termsPrompt.termsSource).getAcceptedTerms());
                    AnalyticsLogging.track(Analytics.Companion, "terms_migration_accepted_via_dismiss");
                    accepted = true;
                } else {
                    accepted = false;
                }
                return accepted;
            case 8:
                // Explains why the wallpaper cannot be used, with three info items; only the
                // third, the how-to-fix item, is clickable.
                WallpaperUnavailableHandler wallpaperHandler = (WallpaperUnavailableHandler) obj;
                PopupDialog popupDialog2 = (PopupDialog) arg;
                Context context3 = popupDialog2.context;
                popupDialog2.setTitle(context3.getText(R.string.wallpaper_unavailable_dialog_title), null);
                DialogHelper.addItem(popupDialog2, new Object(), context3.getText(R.string.wallpaper_unavailable_dialog_wallpaper_limitation_title), null, popupDialog2.icon(R.drawable.ic_ip_act_eye_crossed), null, false, 884);
                final CharSequence text = context3.getText(R.string.pref_user_themes_title);
                DialogHelper.addItem(popupDialog2, new Object(), TextTemplates.format(context3, R.string.wallpaper_unavailable_dialog_not_saved_title, new FormatArguments(3, text)), null, popupDialog2.icon(R.drawable.ic_ip_act_floppy_disk), null, false, 884);
                DialogHelper.addItem(popupDialog2, new Object(), context3.getText(R.string.theme_share_error_how_to_fix), DialogHelper.formatDescription(popupDialog2, context3.getText(R.string.theme_share_error_external_wallpaper_fix), null, 6), popupDialog2.icon(R.drawable.ic_ip_act_search), new StaticClickAction(25), false, 976);
                // The primary button runs the handler through a SuspendClickAction, while the
                // close button passes no action.
                DialogHelper.addPrimaryButton(popupDialog2, context3.getText(R.string.wallpaper_unavailable_dialog_select_new_wallpaper), new SuspendClickAction(wallpaperHandler, null, 10), 2);
                popupDialog2.setNegativeButton(context3.getText(R.string.button_close), null);
                return Unit.INSTANCE;
            case 9:
                // Shows that a theme import failed because of a newer app version; the positive
                // button runs the import handler through a SuspendAction.
                ThemeImportHandler importHandler = (ThemeImportHandler) obj;
                MessageDialog messageDialog2 = (MessageDialog) arg;
                Context context4 = messageDialog2.context;
                DialogHelper.addMessage(messageDialog2, DialogText.formatText(context4, R.string.theme_import_failed_title, messageDialog2, R.string.theme_import_failed_cause_newer_app_version), 6);
                DialogHelper.setPositiveButton(messageDialog2, context4.getText(R.string.update_prompt_positive), null, false, false, new SuspendAction(importHandler, null, 18), 30);
                // Sets the cancel callback to null, so cancelling the dialog triggers no extra
                // handling.
                messageDialog2.setOnCancel(null);
                return Unit.INSTANCE;
            case 10:
                // Shows a theme-share error: an alert item with the error's own title and
                // description, then a how-to-fix item.
                ThemeShareError shareError = (ThemeShareError) obj;
                PopupDialog popupDialog3 = (PopupDialog) arg;
                Context context5 = popupDialog3.context;
                popupDialog3.setTitle(context5.getText(R.string.theme_share_error_dialog_title), null);
                DialogHelper.addItem(popupDialog3, new Object(), shareError.title, shareError.description, popupDialog3.icon(R.drawable.ic_ip_act_alert), null, false, 880);
                String str = shareError.fixLink;
                // With a fix link the how-to-fix item gets a formatted description and a
                // LinkAction that opens the link; without one it shows the plain fix description
                // and takes no click action.
                if (str != null) {
                    DialogHelper.addItem(popupDialog3, new Object(), context5.getText(R.string.theme_share_error_how_to_fix), DialogHelper.formatDescription(popupDialog3, shareError.fixDescription, null, 6), popupDialog3.icon(shareError.fixIconRes), new LinkAction(str, 2), false, 976);
                } else {
                    DialogHelper.addItem(popupDialog3, new Object(), context5.getText(R.string.theme_share_error_how_to_fix), shareError.fixDescription, popupDialog3.icon(shareError.fixIconRes), null, false, 880);
                }
                DialogHelper.addPrimaryButton(popupDialog3, context5.getText(R.string.button_close), null, 6);
                return Unit.INSTANCE;
            case 11:
                // Community themes dialog: a message, three action items for browse, share and
                // import, then a neutral styled help item.
                CommunityThemesHandler communityThemesHandler = (CommunityThemesHandler) obj;
                PopupDialog popupDialog4 = (PopupDialog) arg;
                Context context6 = popupDialog4.context;
                popupDialog4.setTitle(context6.getText(R.string.pref_community_themes_title), null);
                DialogHelper.addText(popupDialog4, context6.getText(R.string.community_themes_dialog_message), false, 14);
                // Not cancelable, so the dialog closes only through one of its actions.
                popupDialog4.cancelable = false;
                DialogHelper.addActionItem(popupDialog4, new Object(), context6.getText(R.string.community_themes_dialog_browse_community_title), context6.getText(R.string.community_themes_dialog_browse_community_description), popupDialog4.icon(R.drawable.ic_ip_cat_social_media), new StaticClickAction(26), 464);
                // The share and import items use the same handler, told apart by the second
                // CommunityThemesAction argument, 0 or 1.
                DialogHelper.addActionItem(popupDialog4, new Object(), context6.getText(R.string.community_themes_dialog_share_title), context6.getText(R.string.community_themes_dialog_share_description), popupDialog4.icon(R.drawable.ic_ip_act_share), new CommunityThemesAction(communityThemesHandler, 0), 464);
                final CharSequence text2 = context6.getText(R.string.community_themes_dialog_import_title);
                final CharSequence importDescription = TextTemplates.format(context6, R.string.community_themes_dialog_import_description, new FormatArguments(3, context6.getString(R.string.pref_user_themes_title)));
                DialogHelper.addActionItem(popupDialog4, new Object(), text2, importDescription, popupDialog4.icon(R.drawable.ic_ip_act_download), new CommunityThemesAction(communityThemesHandler, 1), 448);
                final CharSequence text3 = context6.getText(R.string.header_need_help);
                final CharSequence text4 = context6.getText(R.string.community_themes_dialog_help_description);
                final Icon helpIcon = popupDialog4.icon(R.drawable.ic_ip_act_help);
                final WrappedClickAction helpAction = new WrappedClickAction(2, new StaticClickAction(27));
                DialogHelper.addStyledItem(popupDialog4, 6, new Object(), text3, text4, helpIcon, ItemStyle.NEUTRAL, helpAction, null, false, true, false, null, null, 2048);
                return Unit.INSTANCE;
            case 12:
                // Radio dialog for the on-wallpaper color mode; options 0, 1 and 2 are added in
                // that order, each labelled by the picker.
                WallpaperColorModePicker colorModePicker = (WallpaperColorModePicker) obj;
                PopupDialog popupDialog5 = (PopupDialog) arg;
                popupDialog5.setTitle(popupDialog5.context.getText(R.string.pref_on_wallpaper_color_mode), null);
                Iterator it = CollectionsKt.listOf(new Integer[]{0, 1, 2}).iterator();
                while (it.hasNext()) {
                    int intValue = ((Number) it.next()).intValue();
                    DialogHelper.addRadioOption(popupDialog5, Integer.valueOf(intValue), colorModePicker.getModeLabel(intValue), null, null, null, null, false, false, null, null, 1020);
                }
                // Marks the option matching the stored color mode as selected; a stored value
                // outside 0 to 2 would match none of the options.
                popupDialog5.setSelectedOption(((ThemeSettings) colorModePicker.settings).getWallpaperColorMode());
                // Selection changes are handled by OptionSelectedAction with the picker, not
                // inside this case.
                DialogHelper.setOnOptionSelected(popupDialog5, new OptionSelectedAction(13, colorModePicker));
                return Unit.INSTANCE;
            case 13:
                // Syncs stored shortcuts of each package and user pair with what the system
                // reports now. Example: stored a and b, current a and c gives a rewritten only if
                // its rank, flags or forceUpdate call for it, b deleted and reported removed, and
                // c added as a new entity.
                ShortcutUpdateTask updateTask = (ShortcutUpdateTask) obj;
                ShortcutEntityFactory entityFactory = (ShortcutEntityFactory) updateTask.entityFactory;
                ChangeCollector changes = (ChangeCollector) arg;
                LogTree log = ErrorReporter.LOG;
                Set packages = (Set) updateTask.packages;
                ShortcutSource shortcutSource = (ShortcutSource) updateTask.shortcutSource;
                ShortcutDatabase database = (ShortcutDatabase) updateTask.database;
                log.debug("updatingShortcuts of packages: " + packages);
                AppUserManager userManager = (AppUserManager) updateTask.userProvider;
                QuietModeChecker quietModeChecker = userManager.getQuietModeChecker();
                // Each package is handled on its own; a database failure or a skipped check moves
                // on to the next package without touching the others.
                for (PackageUser packageUser : (Set<PackageUser>) packages) {
                    long userSerial = packageUser.userSerial;
                    UserHandle handle = userManager.getUserHandle(userSerial);
                    Collection storedShortcuts;
                    try {
                        String packageName = packageUser.packageName;
                        // Reads the stored shortcuts for this package and user serial inside a
                        // database transaction.
                        storedShortcuts = (List) DatabaseRunner.runInTransaction(database.helper, true, false, new ShortcutQuery(4, userSerial, packageName));
                    } catch (SQLException e) {
                        ContinuationHelper.reportException(e);
                        storedShortcuts = null;
                    }
                    // A failed read leaves storedShortcuts null, and the package is skipped so
                    // nothing is deleted based on missing data.
                    if (storedShortcuts == null) {
                        continue;
                    }
                    Collection currentShortcuts;
                    if (handle != null) {
                        String packageName2 = packageUser.packageName;
                        LauncherShortcutSource launcherSource = (LauncherShortcutSource) shortcutSource;
                        currentShortcuts = LauncherShortcutSource.queryShortcuts(launcherSource, launcherSource.launcherApps, packageName2, handle, null, 24);
                    } else {
                        // With no user handle for the serial, the current list is the empty
                        // default. That deletes every stored shortcut of the package, unless the
                        // permission and quiet-mode check skips the package first.
                        currentShortcuts = collection;
                    }
                    // An empty current list is only believed when the app has shortcut permission
                    // and the profile is not in quiet mode. Otherwise every stored shortcut would
                    // take the removal branch below and be deleted. Only this package is skipped.
                    if (currentShortcuts.isEmpty() && (!((LauncherShortcutSource) shortcutSource).hasShortcutPermission() || quietModeChecker.isQuietModeEnabled(handle))) {
                        continue;
                    }
                    // A mutable copy of the current shortcuts; each matched entry is taken out, so
                    // whatever is left after the loop is treated as newly added.
                    ArrayList remaining = new ArrayList<>(currentShortcuts);
                    for (ShortcutInfoWrapper stored : (Collection<ShortcutInfoWrapper>) storedShortcuts) {
                        // Find the current shortcut with the same id; changed ones are rewritten
                        int size = remaining.size();
                        int matchIndex = -1;
                        int position = 0;
                        int index = 0;
                        // Scans every remaining entry without stopping at the first hit; if
                        // several share the stored id, the last match is the one removed, though
                        // each match may be rewritten.
                        while (position < size) {
                            Object element = remaining.get(position);
                            position++;
                            int nextIndex = index + 1;
                            // Guards the index counter against integer overflow by throwing before
                            // it is used.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ShortcutInfoWrapper current = (ShortcutInfoWrapper) element;
                            if (Intrinsics.areEqual(stored.getId(), current.getId())) {
                                // A matched shortcut is rewritten only when its rank or flags
                                // changed or the task forces updates; otherwise it is just marked
                                // as matched.
                                if (stored.getRank() != current.getRank()
                                        || stored.getFlags() != current.getFlags()
                                        || updateTask.forceUpdate) {
                                    try {
                                        String storedPackage = stored.getPackageName();
                                        String storedId = stored.getId();
                                        long storedSerial = stored.getUserSerial();
                                        // Loads the stored entity for this package, id and serial
                                        // so its data can be carried into the entity built from
                                        // the current shortcut.
                                        ShortcutEntity oldEntity = (ShortcutEntity) DatabaseRunner.runInTransaction(database.helper, true, false, new ShortcutStatement(storedPackage, storedId, storedSerial, database, 6));
                                        // With no stored entity the shortcut is not upserted; the
                                        // null is reported as an IllegalStateException and the
                                        // sync goes on.
                                        if (oldEntity != null) {
                                            ShortcutEntity newEntity = ShortcutEntityFactory.createEntity(entityFactory, current, 8);
                                            entityFactory.carryOver(oldEntity, newEntity);
                                            changes.upsert(newEntity);
                                        } else {
                                            ContinuationHelper.reportException(new IllegalStateException("oldShortcutEntity is null"));
                                        }
                                    } catch (SQLException e) {
                                        ContinuationHelper.reportException(e);
                                    }
                                }
                                matchIndex = index;
                            }
                            index = nextIndex;
                        }
                        // Removing the match keeps it out of the added set; a stored shortcut with
                        // no match takes the delete branch.
                        if (matchIndex >= 0) {
                            remaining.remove(matchIndex);
                        } else {
                            // No longer present: delete it and report the removed item
                            try {
                                String removedPackage = stored.getPackageName();
                                String removedId = stored.getId();
                                long removedSerial = stored.getUserSerial();
                                // The delete returns the removed item's id, or null when there is
                                // nothing to report, in which case no ItemRemoved is emitted.
                                Integer removedItemId = (Integer) DatabaseRunner.runInTransaction(database.helper, true, false, new ShortcutStatement(5, removedSerial, removedPackage, removedId));
                                if (removedItemId != null) {
                                    int itemId = removedItemId;
                                    changes.emit(new ItemRemoved(itemId, 2));
                                }
                            } catch (SQLException e) {
                                ContinuationHelper.reportException(e);
                            }
                        }
                    }
                    // Entries still here matched no stored shortcut, so each becomes a new entity
                    // in the collector.
                    if (!remaining.isEmpty()) {
                        ErrorReporter.LOG.debug("added: %s", remaining);
                        int addedCount = remaining.size();
                        int addedIndex = 0;
                        while (addedIndex < addedCount) {
                            Object element = remaining.get(addedIndex);
                            addedIndex++;
                            ShortcutInfoWrapper added = (ShortcutInfoWrapper) element;
                            // Any exception while building or upserting one added shortcut is
                            // reported and skipped, so the rest are still added.
                            try {
                                changes.upsert(ShortcutEntityFactory.createEntity(entityFactory, added, 12));
                            } catch (Exception e) {
                                ContinuationHelper.reportException(e);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 14:
                // Dismissing the optional-update tip stores a fixed value in the dismissed-version
                // preference, tracks the event and returns true.
                UpdateTip updateTip = (UpdateTip) obj;
                TipCard tipCard2 = (TipCard) arg;
                Preference dismissedVersion = updateTip.dismissedVersion;
                dismissedVersion.set(1603);
                AnalyticsLogging.track(Analytics.Companion, "clicked_optional_update_tip_dismissed");
                return Boolean.TRUE;
            case 15:
                // Dismissing the survey tip stores true, hides the tip and tells the listener,
                // passing the tip type and the tip itself.
                UsageBreakerSurveyTip surveyTip = (UsageBreakerSurveyTip) obj;
                TipCard tipCard3 = (TipCard) arg;
                Preference surveyDismissed = surveyTip.surveyDismissed;
                Boolean dismissed = Boolean.TRUE;
                surveyDismissed.set(dismissed);
                // Cleared before the listener runs, so the tip is already marked hidden when the
                // listener is notified.
                surveyTip.visible = false;
                surveyTip.tipListener.onTipClosed(TipType.USAGE_BREAKER_SURVEY, surveyTip);
                return dismissed;
            case 16:
                // Builds the usage-breaker dialog with a preview video, a description with a help
                // link, a leisure-apps item and a toggle footer.
                UsageBreakerSettings usageBreaker = (UsageBreakerSettings) obj;
                PopupDialog popupDialog6 = (PopupDialog) arg;
                Context context7 = popupDialog6.context;
                Context context8 = popupDialog6.context;
                UsageBreakerToggle toggle = usageBreaker.enabledToggle;
                boolean hasSelection = ((UsageBreakerPreference) toggle).getConfig().hasSelection;
                // Without a saved selection the empty default list is used, so the count is 0 and
                // no app names are listed.
                if (hasSelection) {
                    collection = usageBreaker.leisureApps;
                }
                int appCount = collection.size();
                // Plural text for the app count; for 3 selected apps the select_apps plural is
                // chosen for quantity 3 with 3 as its argument.
                String quantityString = context7.getResources().getQuantityString(R.plurals.select_apps, appCount, Integer.valueOf(appCount));
                // With apps selected the subtitle is count, colon, the joined app labels, then a
                // middle dot and the description; with none it is just count, middle dot,
                // description.
                String s = ContinuationHelper.concat(context8, R.string.concatenation_middot, 0, 0,
                        !collection.isEmpty()
                        ? ContinuationHelper.concat(context8, R.string.concatenation_colon, 0, 0, quantityString,
                        CollectionText.join(collection, 4, null, new AppLabelFormatter(25)), 6) : quantityString,
                        context8.getText(R.string.select_leisure_apps_description), 6);
                // Set before the content is added so the dialog opens expanded with its header
                // media shown.
                popupDialog6.expanded = true;
                popupDialog6.headerMediaShown = true;
                popupDialog6.setTitle(context7.getText(R.string.usage_breaker), null);
                DialogHelper.addVideo(popupDialog6, VideoSources.fromUrl("https://videos.app.example/usage_breaker_preview.mpd"), usageBreaker.videoPlayer);
                popupDialog6.setDescription(context7.getText(R.string.usage_breaker_description), "https://help.app.example/article/181-usage-breaker");
                DialogHelper.addActionItem(popupDialog6, new Object(), context7.getText(R.string.select_leisure_apps), s, popupDialog6.icon(R.drawable.ic_ip_act_check_circle), new SelectLeisureAppsAction(hasSelection, usageBreaker, 1), 464);
                // The toggle footer shows the enabled state and a busy state while pendingRequest
                // is non-null; changes go to UsageBreakerToggleAction.
                popupDialog6.addToggleFooter(toggle, usageBreaker.enabled, usageBreaker.pendingRequest != null, null, new UsageBreakerToggleAction(usageBreaker, null, 1));
                return Unit.INSTANCE;
            case 17:
                // Data-request dialog: the loader task is set first, then showLoading starts it,
                // so the loader exists before loading begins.
                DataRequestHandler dataRequestHandler = (DataRequestHandler) obj;
                MessageDialog messageDialog3 = (MessageDialog) arg;
                messageDialog3.setTitle(messageDialog3.context.getText(R.string.analytics_request_data));
                messageDialog3.setContentLoader(new DataRequestTask(dataRequestHandler, null, 5));
                messageDialog3.showLoading();
                return Unit.INSTANCE;
            case 18:
                // Opens the system date settings through the clock widget's launcher host, passing
                // the tapped view along.
                ClockWidgetBase clockWidget = (DateClockWidget) obj;
                View view = (View) arg;
                ActivityLauncher.start(new Intent(Settings.ACTION_DATE_SETTINGS), clockWidget.launcherHost, view);
                return Unit.INSTANCE;
            case 19:
                // Sets up a tooltip anchored to the banner's icon view; defaults are applied
                // before the animations, and showing the tooltip calls back into the banner.
                BannerView bannerView = (BannerView) obj;
                TooltipConfig tooltipConfig = (TooltipConfig) arg;
                ImageView iconView = bannerView.iconView;
                tooltipConfig.anchor = new ViewAnchor(iconView);
                TooltipDefaults.apply(tooltipConfig, false);
                TooltipAnimations.apply(tooltipConfig);
                tooltipConfig.onShown = new BannerTooltipCallback(bannerView);
                return Unit.INSTANCE;
            case 20:
                // Filter predicate: true when there is no suggestion or the query differs from it.
                // Example: query Cats against suggestion cats gives false, and against dogs gives
                // true.
                SearchSuggestion suggestion = (SearchSuggestion) obj;
                String query = (String) arg;
                // Keep only queries that differ from the suggestion, ignoring case
                boolean differs = true;
                if (suggestion != null) {
                    // Locale.ROOT keeps the case folding the same whatever the device language is.
                    Locale locale = Locale.ROOT;
                    if (query.toLowerCase(locale).equals(suggestion.query.toLowerCase(locale))) {
                        differs = false;
                    }
                }
                return Boolean.valueOf(differs);
            case 21:
                // Builds a suggestion for the raw query whose address comes from the engine's
                // format string filled with the normalized, URI-encoded query.
                SearchEngine searchEngine = (SearchEngine) obj;
                String queryText = (String) arg;
                // Example: if normalizing leaves a b unchanged, Uri.encode gives a%20b, and a
                // format q=%s yields q=a%20b; the suggestion keeps the original query text.
                String format = String.format(searchEngine.suggestionUrlFormat, Arrays.copyOf(new Object[]{Uri.encode(QueryText.normalize(queryText).toString())}, 1));
                return new SearchSuggestion(queryText, format);
            case 22:
                // Privacy dialog for web search suggestions; only the okay button acts, running
                // the toggle through a SuspendClickAction, and cancel passes no action.
                WebSuggestionsToggle webSuggestionsToggle = (WebSuggestionsToggle) obj;
                MessageDialog messageDialog4 = (MessageDialog) arg;
                DialogHelper.setIcon(messageDialog4, R.drawable.ic_ip_act_shield, 6);
                Context context9 = messageDialog4.context;
                messageDialog4.setTitle(context9.getString(R.string.dialog_feature_and_privacy_title, context9.getString(R.string.web_search_suggestions)));
                DialogHelper.addMessage(messageDialog4, context9.getText(R.string.web_suggestions_data_usage_disclaimer), 6);
                DialogHelper.setPositiveButton(messageDialog4, context9.getText(R.string.button_okay), null, true, false, new SuspendClickAction(webSuggestionsToggle, null, 12), 26);
                DialogHelper.setNegativeButton(messageDialog4, context9.getText(R.string.button_cancel), null, 6);
                return Unit.INSTANCE;
            case 23:
                // Radio dialog listing each registered search engine with its name, icon and icon
                // color, keyed by engine id.
                SearchEngineSettings engineSettings = (SearchEngineSettings) obj;
                PopupDialog popupDialog7 = (PopupDialog) arg;
                Context context10 = popupDialog7.context;
                popupDialog7.setTitle(context10.getText(R.string.web_search_suggestions), null);
                DialogHelper.addText(popupDialog7, context10.getText(R.string.web_search_suggestions_description_sentence), false, 14);
                Preference selectedEngine = engineSettings.selectedEngine;
                // The stored engine id is read once, before the loop, and each engine whose id
                // equals it is added as checked.
                int selectedId = ((Number) selectedEngine.get()).intValue();
                ListIterator it2 = engineSettings.engineRegistry.engines.listIterator(0);
                while (true) {
                    EngineListIterator engineIterator = (EngineListIterator) it2;
                    if (!engineIterator.hasNext()) {
                        break;
                    }
                    SearchEngine engine = (SearchEngine) engineIterator.next();
                    Integer engineId = engine.id;
                    CharSequence text5 = context10.getText(engine.nameRes);
                    int iconRes = engine.iconRes;
                    int iconColor = engine.iconColor;
                    DialogHelper.addRadioOption(popupDialog7, engineId, text5, null, new OptionIcon(iconRes, iconColor, null), null, null, engine.id == selectedId, false, null, null, 948);
                }
                // Selection changes go to OptionSelectedAction with the engine settings; the
                // preference is not changed here.
                DialogHelper.setOnOptionSelected(popupDialog7, new OptionSelectedAction(14, engineSettings));
                return Unit.INSTANCE;
            case 24:
                // Widget-restore failure dialog whose body is restart text, then the optional
                // monospace details, then a contact message, with restart and later buttons.
                WidgetRestoreException widgetRestoreException = (WidgetRestoreException.SystemComponentUnavailable) obj;
                MessageDialog messageDialog5 = (MessageDialog) arg;
                Context context11 = messageDialog5.context;
                messageDialog5.setTitle(context11.getText(R.string.backup_widget_failed_to_restore));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                spannableStringBuilder.append(context11.getText(R.string.please_restart_and_try_again));
                spannableStringBuilder.append("\n\n");
                String details = widgetRestoreException.details;
                if (details != null) {
                    // The start offset is taken before the details are appended, so the monospace
                    // span covers only the details text.
                    int length = spannableStringBuilder.length();
                    spannableStringBuilder.append(details);
                    // When the flag is off the details are still shown, only without the monospace
                    // style.
                    if (BuildFlags.ATLEAST_P) {
                        spannableStringBuilder.setSpan(TypefaceSpans.monospace(), length, details.length() + length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    spannableStringBuilder.append("\n\n");
                }
                spannableStringBuilder.append(context11.getText(R.string.purchase_failed_contact_developer));
                DialogHelper.addMessage(messageDialog5, spannableStringBuilder, 6);
                // The positive button restarts the launcher through RestartLauncherAction; the
                // negative one passes no action.
                DialogHelper.setPositiveButton(messageDialog5, context11.getText(R.string.pref_restart_launcher), null, false, false, new RestartLauncherAction(3, null), 30);
                DialogHelper.setNegativeButton(messageDialog5, context11.getText(R.string.button_maybe_later), null, 6);
                return Unit.INSTANCE;
            case 25:
                // Predicate that is true when the widget provider's package name equals the
                // filter's package name.
                WidgetPackageFilter packageFilter = (WidgetPackageFilter) obj;
                return Boolean.valueOf(Intrinsics.areEqual(((AppWidgetProviderInfo) arg).provider.getPackageName(), packageFilter.packageName));
            default:
                // Used for every actionId without its own case; true when the weak reference's
                // current referent equals the payload owner.
                CallbackOwner callbackOwner = (CallbackOwner) obj;
                return Boolean.valueOf(Intrinsics.areEqual(((WeakReference) arg).get(), callbackOwner));
        }
    }
}
