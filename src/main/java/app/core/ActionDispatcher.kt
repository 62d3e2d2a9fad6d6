/*
 * Routes one incoming value to one of many small UI, preference and request actions, picked by the
 * integer index given at construction. The object captured with it serves as the subject of the
 * action. invoke casts target and input to the types each branch expects, so every index must be
 * paired with a target and input of matching types or a ClassCastException is thrown. Some
 * branches build message or popup dialogs, some write boolean flags to preferences, some append
 * wave steps for a thickness setting, one fills in a pricing request and one plays intro captions
 * and haptics. Most branches return Unit; several return true, and two pass on a delegate's
 * result.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Vibrator
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverviewRequest
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material.Thickness as MaterialThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline.Thickness as OutlineThickness
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma.Thickness as OutlineChromaThickness
import dralalio.launcher.niagarald.SystemUiState
import dralalio.launcher.shortcut.AddItemActivity
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.theming.ThemeColor
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.Callable
import kotlinx.serialization.KSerializer

/**
 * Both fields are immutable and exposed as plain JVM fields. Indexes 0 to 28 each have their own
 * branch; any other value, including a negative one, falls into the else branch, which expects a
 * CountState target.
 */
class ActionDispatcher(@JvmField val actionIndex: Int, @JvmField val target: Any?) : (Any?) -> Any? {

    /**
     * Fixes the index at 1, so the continuation becomes the target that branch 1 hands to
     * LoadTask.
     */
    constructor(continuation: ActionContinuation) : this(1, continuation)

    /**
     * The result is whatever the chosen branch returns. No branch catches exceptions, so failed
     * casts and exceptions thrown by delegates reach the caller.
     */
    override fun invoke(input: Any?): Any? {
        when (actionIndex) {
            0 -> {
                // Element rendering for a collection's string form; the collection itself is not expanded
                return if (input === target) "(this Collection)" else input.toString()
            }
            1 -> {
                // The input must be a WeakReference. get() yields null once the activity has been
                // collected, and the nullable cast lets that null through to the check below
                // instead of throwing.
                val activity = (input as WeakReference<*>).get() as BaseActivity?
                if (activity != null && !activity.isFinishing) {
                    // Work is launched only for a live activity that is not finishing, in the
                    // scope obtained for that activity, with LoadTask carrying the continuation
                    // and the activity.
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeOf(activity),
                        null,
                        0,
                        LoadTask(target as ActionContinuation, activity, null),
                        3
                    )
                }
                // Unit is returned whether or not a task was launched, so the caller cannot tell
                // which case happened.
                return Unit
            }
            2 -> {
                // Building this dialog is left entirely to AddItemActivity, with the activity as
                // target and the dialog as input.
                AddItemActivity.buildDialog(target as AddItemActivity, input as MessageDialog)
                return Unit
            }
            3 -> {
                val prompt = target as FavoritesPrompt
                val dialog = input as MessageDialog
                val context: Context = dialog.context
                // The message joins the no-favorites title and the explanation text through
                // DialogText, formatted against this dialog.
                DialogHelper.setMessage(
                    dialog,
                    DialogText.formatText(
                        context,
                        R.string.dialog_no_favorites_title,
                        dialog,
                        R.string.add_to_favorites_explanation
                    ),
                    6
                )
                // The positive button gets its label but no action object here.
                DialogHelper.setPositiveButton(
                    dialog,
                    context.getText(R.string.dialog_no_favorites_positive),
                    null,
                    false,
                    false,
                    null,
                    62
                )
                // Only the negative button carries an action: the prompt wrapped in ActionTask
                // with index 0.
                DialogHelper.setNegativeButton(
                    dialog,
                    context.getText(R.string.dialog_no_favorites_negative),
                    ActionTask(prompt, null, 0),
                    2
                )
                return Unit
            }
            4 -> {
                val outlineThickness = target as OutlineThickness
                val builder = input as WavePattern
                // Branches 4, 5 and 6 differ only in which thickness enum they read; the waves
                // they add to the WavePattern are the same.
                when (outlineThickness) {
                    OutlineThickness.THIN -> {
                        // THIN adds a single wave; BOLD adds that same first wave and then a
                        // second one with 0.3f, 1 and 150.
                        builder.addWave(0.2f, 1, 0)
                    }
                    OutlineThickness.BOLD -> {
                        builder.addWave(0.2f, 1, 0)
                        builder.addWave(0.3f, 1, 150)
                    }
                }
                return Unit
            }
            5 -> {
                val outlineChromaThickness = target as OutlineChromaThickness
                val builder = input as WavePattern
                when (outlineChromaThickness) {
                    OutlineChromaThickness.THIN -> {
                        builder.addWave(0.2f, 1, 0)
                    }
                    OutlineChromaThickness.BOLD -> {
                        builder.addWave(0.2f, 1, 0)
                        builder.addWave(0.3f, 1, 150)
                    }
                }
                return Unit
            }
            6 -> {
                val materialThickness = target as MaterialThickness
                val builder = input as WavePattern
                when (materialThickness) {
                    MaterialThickness.THIN -> {
                        builder.addWave(0.2f, 1, 0)
                    }
                    MaterialThickness.BOLD -> {
                        builder.addWave(0.2f, 1, 0)
                        builder.addWave(0.3f, 1, 150)
                    }
                }
                return Unit
            }
            7 -> {
                val votingState = target as VotingState
                // Stores true under the voting-results tip key. Unlike the dialog branches, this
                // one returns true rather than Unit.
                PrefsWriter.put(
                    votingState.preferences,
                    "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_DISMISSED",
                    true
                )
                return true
            }
            8 -> {
                val votingTipState = target as VotingTipState
                // Same pattern as branch 7, but under the separate voting tip key, so each tip is
                // dismissed on its own.
                PrefsWriter.put(
                    votingTipState.preferences,
                    "dralalio.launcher.key.ANYCON_VOTING_TIP_DISMISSED",
                    true
                )
                return true
            }
            9 -> {
                val setState = target as SetState
                // The cast checks only that the input is a Set at runtime; element types are not
                // checked until an element is used as a String.
                val values = input as Set<String>
                val source = setState.source as SetSource
                // Copies each shown field of the source, plus the selected values first, into a
                // new SetResult. The object is not kept, and the branch returns Unit.
                SetResult(
                    values,
                    source.TAG,
                    source.context,
                    source.key,
                    source.labels,
                    source.target,
                    source.compose,
                    source.notificationKey,
                    source.scopeContextKey,
                    source.message
                )
                return Unit
            }
            10 -> {
                val information = target as ArtistInformation
                val dialog = input as MessageDialog
                val context: Context = dialog.context
                dialog.setTitle(context.getText(R.string.artist_credits_title))
                // The artist signature layout is inflated as the dialog content, with an
                // ArtistContent bound to the same information.
                dialog.setContentView(R.layout.dialog_content_artist_signature, ArtistContent(4, information))
                // The designed-by message is formatted with information.url as its argument.
                DialogHelper.setMessage(
                    dialog,
                    TextTemplates.format(
                        context,
                        R.string.artist_credits_designed_by_message,
                        FormatArguments(3, information.url)
                    ),
                    6
                )
                // The see-more button, with ArtistAction as its handler, is added only when a link
                // exists. Otherwise the close button below is the only button.
                if (information.link != null) {
                    DialogHelper.setPositiveButton(
                        dialog,
                        context.getText(R.string.artist_credits_see_more_button),
                        null,
                        false,
                        false,
                        ArtistAction(information, null, 0),
                        30
                    )
                }
                DialogHelper.setNegativeButton(dialog, context.getText(R.string.button_close), null, 6)
                return Unit
            }
            11 -> {
                val hideApps = target as HideAppsState
                val dialog = input as MessageDialog
                val context: Context = dialog.context
                DialogHelper.setMessage(
                    dialog,
                    DialogText.formatText(
                        context,
                        R.string.hide_apps_optimize_app_list,
                        dialog,
                        R.string.hide_apps_explanation_v2
                    ),
                    6
                )
                // The positive button takes the hide-apps title as its label and no action object.
                DialogHelper.setPositiveButton(
                    dialog,
                    context.getText(R.string.hide_apps_title),
                    null,
                    false,
                    false,
                    null,
                    62
                )
                // Cancelling runs ActionTask with index 1 on the hide-apps state.
                DialogHelper.setNegativeButton(
                    dialog,
                    context.getText(R.string.button_cancel),
                    ActionTask(hideApps, null, 1),
                    2
                )
                // A separate dismiss handler, ArtistContent index 5, is registered for the same
                // state.
                dialog.setOnDismiss(ArtistContent(5, hideApps))
                return Unit
            }
            12 -> {
                val showState = target as ShowState
                // The state is passed to its own dismiss callback. The branch then returns true.
                showState.dismissCallback.invoke(showState)
                return true
            }
            13 -> {
                val callable = target as Callable<*>
                // Returns the callable's result as it is. Anything it throws propagates out of
                // invoke.
                return callable.call()
            }
            14 -> {
                DialogBuilderHelper.invoke(target as DialogState, input as PopupDialog)
                return Unit
            }
            15 -> {
                val searchState = target as SearchState
                val dialog = input as MessageDialog
                // Deep search is switched on before the message and target are set. The cancel
                // listener is then cleared so cancelling runs nothing from this branch.
                dialog.showDeepSearch = true
                DialogHelper.setMessage(
                    dialog,
                    DialogText.formatText(dialog.context, R.string.deep_search, dialog, R.string.deep_search_description),
                    6
                )
                // The search state's context becomes the deep-search target, with false as the
                // second argument.
                dialog.setDeepSearchTarget(searchState.context, false)
                dialog.setOnCancel(null)
                return Unit
            }
            16 -> {
                val editState = target as EditState
                val dialog = input as MessageDialog
                val context: Context = dialog.context
                dialog.setTitle(context.getText(R.string.app_options_edit_icon_or_name))
                // The explanation is formatted with the owner's label as its only argument.
                DialogHelper.setMessage(
                    dialog,
                    context.getString(
                        R.string.app_options_edit_icon_or_name_explanation_v2,
                        editState.owner.label
                    ),
                    6
                )
                // As in branch 3, the positive button carries no action object, and no negative
                // button is added.
                DialogHelper.setPositiveButton(
                    dialog,
                    context.getText(R.string.button_show_me_how),
                    null,
                    false,
                    false,
                    null,
                    62
                )
                return Unit
            }
            17 -> {
                val surveyState = target as SurveyState
                // Stores true under the survey-acknowledged key and returns true, as branches 7
                // and 8 do.
                PrefsWriter.put(
                    surveyState.preferences,
                    "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED",
                    true
                )
                return true
            }
            18 -> {
                val errorState = target as ErrorState
                // Branches 18 and 19 only raise a flag on their target and return Unit.
                errorState.flag = true
                return Unit
            }
            19 -> {
                val flagState = target as FlagState
                flagState.flag = true
                return Unit
            }
            20 -> {
                // Hands the EntryEditor to the Invokable target and returns its result unchanged.
                return (target as Invokable).invoke(input as EntryEditor)
            }
            21 -> {
                val viewState = target as ViewState
                val editor = input as EntryEditor
                val key = viewState.holder
                // The entry is looked up in editor.host by viewState.holder. If get returns null,
                // the non-null cast to EntryHolder throws.
                val entry = (editor.host.get(key) as EntryHolder).copyEntry()
                // The title comes from the view returned by the tracker when this branch runs.
                val titleSource = viewState.tracker.invoke()
                val enabled = viewState.enabled
                val flags = entry.flags
                // Flag 0x1000 is set only while the entry is disabled
                entry.flags = if (!enabled) {
                    flags or 0x1000
                } else {
                    flags and 0x1000.inv()
                }
                entry.title = titleSource.text
                // The edited entry, with its new flags and title, is handed back through
                // editor.update.
                editor.update(entry)
                return Unit
            }
            22 -> {
                val request = target as PricingOverviewRequest
                val builder = input as RequestBuilder
                // Setup runs before the path is added, and the path segments are appended in
                // order: external-purchases, then pricing.
                RequestSetup.setup(builder, true)
                builder.addPath("external-purchases")
                builder.addPath("pricing")
                val format = PricingSerializer.Default
                val serializer: KSerializer<PricingOverviewRequest> = PricingOverviewRequest.serializer()
                val encoder = PricingEncoder(format)
                // The encoder serializes the request into its map. That map is read below as a
                // LinkedHashMap, so the query parameters follow the order of insertion.
                encoder.encode(serializer, request)
                // Every encoded field of the request becomes a query parameter
                for (entry in (encoder.map as LinkedHashMap<*, *>).entries) {
                    // Every key and value must be a String; any other value type fails the cast.
                    builder.addQuery(entry.key as String, entry.value as String)
                }
                return Unit
            }
            23 -> {
                val file = target as File
                val dialog = input as PopupDialog
                // Dialog properties are set before any item is added: the BACKUP tag, the share
                // icon and visibility.
                dialog.flag = true
                val context: Context = dialog.context
                dialog.setTitle(context.getText(R.string.share_backup), null)
                dialog.tag = "BACKUP"
                dialog.iconRes = R.drawable.ic_ip_act_share
                dialog.visible = true
                // The keep-it-private notice is added first, so it sits above the actions header.
                DialogHelper.addInfoItem(
                    dialog,
                    Any(),
                    context.getText(R.string.backup_share_dialog_keep_it_private_title),
                    context.getText(R.string.backup_share_dialog_keep_it_private_description),
                    dialog.icon(R.drawable.ic_ip_act_shield),
                    null,
                    false,
                    880
                )
                DialogHelper.addHeader(dialog, context.getText(R.string.header_actions))
                // The same share intent serves both the share item and the package query below.
                val shareIntent: Intent = ShareIntents.create(context, file, null)
                DialogHelper.showItem(
                    dialog,
                    Any(),
                    context.getText(R.string.share_backup),
                    context.getText(R.string.share_backup_description),
                    dialog.icon(R.drawable.ic_ip_act_share),
                    ShareItem(7, shareIntent, dialog),
                    448
                )
                // MATCH_DEFAULT_ONLY limits the results to activities that accept
                // CATEGORY_DEFAULT, which is the set a chooser would offer.
                val resolved = context.packageManager.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY)
                // Direct upload is offered only to these cloud storage apps
                val cloudIntents = ArrayList<Intent>()
                // Example: if four activities resolve and two belong to listed packages, two
                // pinned intents are collected and the other two are skipped.
                for (info: ResolveInfo in resolved) {
                    val cloudIntent: Intent?
                    if (!listOf(
                            "com.google.android.apps.docs",
                            "com.microsoft.skydrive",
                            "me.proton.android.drive",
                            "mega.privacy.android.app",
                            "com.nextcloud.client"
                        ).contains(info.activityInfo.packageName)
                    ) {
                        cloudIntent = null
                    } else {
                        // The copy is pinned to one package, so the shared share intent is left
                        // untouched.
                        cloudIntent = Intent(shareIntent)
                        cloudIntent.setPackage(info.activityInfo.packageName)
                    }
                    if (cloudIntent != null) {
                        cloudIntents.add(cloudIntent)
                    }
                }
                // The upload item appears only when at least one listed package can handle the
                // share. ShareItem index 8 receives the whole list.
                val uploadIntents = ArrayList<Intent>(cloudIntents)
                if (!uploadIntents.isEmpty()) {
                    DialogHelper.showItem(
                        dialog,
                        Any(),
                        context.getText(R.string.upload_backup),
                        context.getText(R.string.upload_backup_description),
                        dialog.icon(R.drawable.ic_ip_cat_cloud_storage),
                        ShareItem(8, uploadIntents, dialog),
                        448
                    )
                }
                // flagB is cleared after the items are added, and the cancel button gets no action
                // object.
                dialog.flagB = false
                dialog.setNegativeButton(context.getText(R.string.button_cancel), null)
                return Unit
            }
            24 -> {
                val intro = target as FlowSource
                // The input is a cue name. Any name not listed falls to the else case and does
                // nothing.
                when (input as String) {
                    "caption_1_in" -> {
                        // captionView must be set by the time these cues arrive; the !! throws if
                        // it is null.
                        val caption: View = intro.captionView!!
                        // The caption starts half its own height below its resting place and fully
                        // transparent, then animates up and in. Example: a 80 px tall caption
                        // starts 40 px lower.
                        caption.translationY = caption.height * 0.5f
                        caption.alpha = 0.0f
                        val fadeIn: ViewPropertyAnimator = caption.animate().alpha(1.0f)
                        fadeIn.duration = 1250L
                        fadeIn.interpolator = Easing.accelerate
                        val slideIn: ViewPropertyAnimator = caption.animate().translationY(0.0f)
                        slideIn.duration = 2000L
                        slideIn.interpolator = Interpolators.decelerate
                        return Unit
                    }
                    "caption_1_out", "caption_2_out" -> {
                        // Both out cues only fade the caption to transparent; position and text
                        // are left as they are.
                        val caption: View = intro.captionView!!
                        val fadeOut: ViewPropertyAnimator = caption.animate().alpha(0.0f)
                        fadeOut.duration = 1000L
                        fadeOut.interpolator = Interpolators.linear
                        return Unit
                    }
                    "caption_2_in" -> {
                        val caption: TextView = intro.captionView!!
                        // The second caption reuses the same view with new text.
                        caption.setText(R.string.introduction_video_caption_new_home_screen)
                        val layoutTarget: View = intro.captionView!!
                        val params = layoutTarget.layoutParams as ConstraintLayout.LayoutParams
                        // The caption is re-anchored so its bottom sits on the second guideline.
                        // Assigning layoutParams again triggers a new layout pass.
                        params.bottomToTop = R.id.guideline_video_bottom_big_phone_2
                        layoutTarget.layoutParams = params
                        // Translation is reset to zero, so this caption only fades in and does not
                        // slide.
                        caption.translationY = 0.0f
                        caption.alpha = 0.0f
                        val fadeIn: ViewPropertyAnimator = caption.animate().alpha(1.0f)
                        fadeIn.duration = 1250L
                        fadeIn.interpolator = Interpolators.decelerate
                        return Unit
                    }
                    "terms_in" -> {
                        // The terms step is launched in the scope held by termsHolder, with
                        // IntroStepTask index 1.
                        CoroutineLauncher.launch(intro.termsHolder, null, 0, IntroStepTask(1, null, intro), 3)
                        return Unit
                    }
                    "haptics_bump" -> {
                        val controller = intro.haptics() as HapticsController
                        // The bump and appear cues build their effects the same way and differ
                        // only in the ActionDispatcher3 index, 24 or 28.
                        val effect = controller.effect(3, ActionDispatcher3(24))
                        effect.perform(intro.hapticView)
                        return Unit
                    }
                    "haptics_spin" -> {
                        (intro.spinner.value as HapticEffect).perform(intro.hapticView)
                        // The spin effect is read from spinner and played on the same haptic view.
                        return Unit
                    }
                    "haptics_tick" -> {
                        val controller = intro.haptics() as HapticsController
                        // A tick needs no effect object; the controller plays it directly on the
                        // view.
                        controller.tick(intro.hapticView)
                        return Unit
                    }
                    "haptics_appear" -> {
                        val controller = intro.haptics() as HapticsController
                        val effect = controller.effect(3, ActionDispatcher3(28))
                        effect.perform(intro.hapticView)
                        return Unit
                    }
                    else -> return Unit
                }
            }
            25 -> {
                val settings = target as SettingsState
                val dialog = input as PopupDialog
                // The global settings popup is built top to bottom in this order: description,
                // background color mode, wallpaper color mode, then the switches.
                dialog.flagB = false
                val context: Context = dialog.context
                dialog.setTitle(context.getText(R.string.pref_global_settings), null)
                DialogHelper.addDescription(
                    dialog,
                    context.getText(R.string.pref_global_settings_description),
                    false,
                    14
                )

                val backgroundKey = Any()
                val backgroundTitle = context.getText(R.string.pref_background_color_mode)
                val colorPref = settings.colorA as ColorPref
                val theme = colorPref.value as ThemeColor
                // The summary starts from the label for the background mode. When useBlack is set,
                // the use-black text is joined to it through the concatenation_middot format.
                var backgroundSummary: CharSequence = colorPref.backgroundModeLabel(theme.backgroundMode())
                if (theme.useBlack) {
                    val prefContext: Context = colorPref.context
                    backgroundSummary = prefContext.getString(
                        R.string.concatenation_middot,
                        backgroundSummary,
                        prefContext.getText(R.string.pref_use_black_as_dark_theme)
                    )
                }
                DialogHelper.showItem(
                    dialog,
                    backgroundKey,
                    backgroundTitle,
                    backgroundSummary,
                    dialog.icon(R.drawable.ic_ip_act_dark_theme),
                    ColorModeAction(settings, 0),
                    464
                )

                val wallpaperKey = Any()
                val wallpaperTitle = context.getText(R.string.pref_on_wallpaper_color_mode)
                val prefContext: Context = colorPref.context
                val wallpaperTheme = colorPref.value as ThemeColor
                // Only wallpaper mode 0 adds a light or dark text-color label, chosen by
                // wallpaperTheme.dark; any other mode shows its mode label alone.
                val wallpaperMode = wallpaperTheme.wallpaperColorMode()
                val wallpaperLabel = colorPref.wallpaperModeLabel(wallpaperMode)
                DialogHelper.showItem(
                    dialog,
                    wallpaperKey,
                    wallpaperTitle,
                    if (wallpaperMode == 0) {
                        prefContext.getString(
                            R.string.concatenation_middot,
                            wallpaperLabel,
                            prefContext.getString(
                                if (wallpaperTheme.dark) R.string.text_color_dark else R.string.text_color_light
                            )
                        )
                    } else {
                        wallpaperLabel
                    },
                    dialog.icon(R.drawable.ic_ip_cat_painting),
                    ColorModeAction(settings, 1),
                    464
                )

                val statusBarKey = Any()
                val statusBarTitle = context.getText(R.string.pref_hide_status_bar)
                val statusBarIcon = dialog.icon(R.drawable.ic_ip_act_eye_crossed)
                val statusBarAction = StatusBarAction(1, settings, dialog)
                // The switch reflects the stored status bar value only when the current system UI
                // state reports available; otherwise it shows off, whatever is stored.
                val hideStatusBar = if ((settings.hidden as SystemUiState).current().available) {
                    settings.statusBar.get() as Boolean
                } else {
                    false
                }
                DialogHelper.setSwitch(dialog, statusBarKey, statusBarTitle, null, statusBarIcon, statusBarAction, hideStatusBar, 292)

                // The scrollbar and labels switches both use ToggleAction, with index 0 and 1; the
                // tint switch below uses index 2.
                DialogHelper.setSwitch(
                    dialog,
                    Any(),
                    context.getText(R.string.pref_hide_scrollbar),
                    context.getText(R.string.pref_hide_scrollbar_description_v2),
                    dialog.icon(R.drawable.ic_ip_act_eye_crossed),
                    ToggleAction(settings, 0),
                    settings.scrollbar.isChecked(),
                    416
                )

                val labelsKey = Any()
                val labelsTitle = context.getText(R.string.pref_hide_favorites_labels_v2)
                val labelsSummary = context.getText(R.string.pref_hide_favorites_labels_summary_v3)
                val labelsIcon = dialog.icon(R.drawable.ic_ip_act_eye_crossed)
                val labelsAction = ToggleAction(settings, 1)
                DialogHelper.setSwitch(
                    dialog,
                    labelsKey,
                    labelsTitle,
                    labelsSummary,
                    labelsIcon,
                    labelsAction,
                    settings.labels.get() as Boolean,
                    416
                )

                // The tint wallpaper switch is added only when DeviceSupport.hasFlag() returns
                // false.
                if (!DeviceSupport.hasFlag()) {
                    val tintKey = Any()
                    val tintTitle = context.getText(R.string.pref_tint_wallpaper)
                    val tintSummary = context.getText(R.string.pref_tint_wallpaper_summary_v2)
                    val tintIcon = dialog.icon(R.drawable.ic_ip_act_wallpaper)
                    val tintAction = ToggleAction(settings, 2)
                    DialogHelper.setSwitch(
                        dialog,
                        tintKey,
                        tintTitle,
                        tintSummary,
                        tintIcon,
                        tintAction,
                        settings.tint.get() as Boolean,
                        416
                    )
                }
                return Unit
            }
            26 -> {
                // The vibrator and popup are handed to HapticsController, which fills the dialog.
                HapticsController.populateDialog(target as Vibrator, input as PopupDialog)
                return Unit
            }
            27 -> {
                val gestureState = target as GestureState
                val dialog = input as MessageDialog
                val context: Context = dialog.context
                DialogHelper.setMessage(
                    dialog,
                    DialogText.formatText(
                        context,
                        R.string.samsung_recent_gesture_title,
                        dialog,
                        R.string.samsung_recent_gesture_description
                    ),
                    6
                )
                // The acknowledge button carries ActionTask index 7 on the gesture state; no
                // negative button is added.
                DialogHelper.setPositiveButton(
                    dialog,
                    context.getText(R.string.button_i_understand),
                    null,
                    false,
                    false,
                    ActionTask(gestureState, null, 7),
                    30
                )
                return Unit
            }
            28 -> {
                val tipState = target as TipState
                // The in-memory shown flag is cleared first, then false is stored under the
                // tutorial key, and true is returned.
                tipState.shown = false
                PrefsWriter.put(tipState.preferences, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false)
                return true
            }
            else -> {
                // refresh receives true only for a positive count. Example: a count of 0 or below
                // passes false, and a count of 3 passes true.
                val countState = target as CountState
                (input as Refreshable).refresh(countState.count > 0)
                return Unit
            }
        }
    }
}
