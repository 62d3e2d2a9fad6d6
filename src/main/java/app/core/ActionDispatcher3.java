/*
 * Implements a Kotlin Function1 whose behavior is fixed by the integer given to the constructor
 * and repeated on every call to invoke. Each branch casts the argument to the type it needs: a
 * Context to build an icon spec, a tinted drawable or a survey question; a dialog object to fill
 * in its title, options and buttons; a database to delete feed rows; or a wave pattern to add
 * waves to. Branches that only configure their argument return Unit.INSTANCE, and the others
 * return the value they build or read. Any throwable raised in a branch, a failed cast included,
 * is rethrown unchanged.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;
import dralalio.launcher.R;
import kotlin.Unit;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

/** Runs one of several small actions, chosen by {@link #caseId}, on the given argument. */
public final class ActionDispatcher3 implements Function1<Object, Object> {
  /**
   * Selects the branch of invoke. It is final, so one instance always runs the same branch, and
   * any value outside 0 to 28 reaches the default branch.
   */
  public final int caseId;

  /**
   * No range check is made here, so for example -1 or 99 builds a valid instance that takes the
   * default branch when invoked.
   */
  public ActionDispatcher3(int caseId) {
    this.caseId = caseId;
  }

  @Override
  public final Object invoke(Object p) {
    // The try spans every branch so that any failure is routed through sneakyThrow rather than
    // wrapped.
    try {
      int i = this.caseId;
      // The cast in each branch is the only type check, so passing the wrong argument kind throws
      // ClassCastException at the first line of that branch.
      switch (i) {
        case 0:
          Context context = (Context) p;
          // Cases 0 and 1 pair a white ColorDrawable background with a foreground logo drawable.
          // The other values passed to IconSpec are the same in cases 0 to 4.
          ColorDrawable colorDrawable2 = new ColorDrawable(Color.WHITE);
          return new IconSpec(
              colorDrawable2, context.getDrawable(R.drawable.ic_logo_youtube_foreground), true, 8);
        case 1:
          Context context2 = (Context) p;
          ColorDrawable colorDrawable3 = new ColorDrawable(Color.WHITE);
          return new IconSpec(
              colorDrawable3,
              context2.getDrawable(R.drawable.ic_logo_google_translate_foreground),
              true,
              8);
        case 2:
          Context context3 = (Context) p;
          // Unlike cases 0 and 1, the background color comes from a color resource, resolved
          // through ContextCompat for the given context.
          ColorDrawable colorDrawable4 =
              new ColorDrawable(ContextCompat.getColor(context3, R.color.wolfram_alpha));
          return new IconSpec(
              colorDrawable4,
              context3.getDrawable(R.drawable.ic_logo_wolfram_alpha_foreground),
              true,
              8);
        case 3:
          Context context4 = (Context) p;
          // Cases 3 and 4 build the same icon spec from the same color resource and foreground
          // drawable.
          ColorDrawable colorDrawable5 =
              new ColorDrawable(ContextCompat.getColor(context4, R.color.niagara_ocean));
          return new IconSpec(
              colorDrawable5,
              context4.getDrawable(R.drawable.ic_launcher_foreground),
              true,
              8);
        case 4:
          Context context5 = (Context) p;
          ColorDrawable colorDrawable6 =
              new ColorDrawable(ContextCompat.getColor(context5, R.color.niagara_ocean));
          return new IconSpec(
              colorDrawable6,
              context5.getDrawable(R.drawable.ic_launcher_foreground),
              true,
              8);
        case 5:
          Context context6 = (Context) p;
          // The music drawable is tinted with the color that the current theme gives for the
          // onBackgroundColor attribute, as resolved through ThemeAttributes.
          Drawable drawable = context6.getDrawable(R.drawable.ic_ip_cat_music);
          return AppUtils.tintDrawable(
              drawable, ThemeAttributes.resolveAttr(context6, R.attr.onBackgroundColor, null, 6));
        case 6:
          // Configures the dialog in place: the title, then the icon and cancelable fields, then
          // two options, a positive button and a negative button. Nothing is built, so the branch
          // returns Unit.INSTANCE.
          PopupDialog show = (PopupDialog) p;
          Context context7 = show.context;
          show.setTitle(context7.getText(R.string.wi_survey_onboarding_tip_message), null);
          show.iconRes = R.drawable.ic_ip_act_sapling;
          show.cancelable = true;
          // Each option gets a fresh Object as its key, so the two options never share a key, and
          // they are added in the order the calls appear.
          DialogHelper.addOption(
              show,
              new Object(),
              context7.getText(R.string.wi_survey_onboarding_dialog_opinion_title),
              context7.getText(R.string.wi_survey_onboarding_dialog_opinion_description),
              show.icon(R.drawable.ic_ip_cat_text_messaging),
              null,
              false,
              880);
          DialogHelper.addOption(
              show,
              new Object(),
              context7.getText(R.string.wi_survey_onboarding_dialog_surveys_title),
              context7.getText(R.string.wi_survey_onboarding_dialog_surveys_description),
              show.icon(R.drawable.ic_ip_act_survey),
              null,
              false,
              880);
          DialogHelper.addButton(show, context7.getText(R.string.button_count_me_in), null, 6);
          // The negative button is given no listener argument, only its label.
          show.setNegativeButton(context7.getText(R.string.button_no_thanks), null);
          return Unit.INSTANCE;
        case 7:
          Context context8 = (Context) p;
          // Builds the satisfaction question with six response options, from very dissatisfied to
          // very satisfied, in that order in the list.
          return new SurveyQuestion(
              SurveyQuestionType.PHONE_SATISFACTION,
              null,
              context8.getText(R.string.wi_survey_phone_satisfaction_title),
              null,
              null,
              CollectionsKt.listOf(
                  new SurveyResponseOption[] {
                    new SurveyResponseOption(
                        SurveyResponseType.VERY_DISSATISFIED,
                        context8.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied),
                        context8.getText(
                            R.string
                                .wi_survey_phone_satisfaction_option_very_dissatisfied_description),
                        R.drawable.ic_ip_act_sentiment_very_dissatisfied),
                    new SurveyResponseOption(
                        SurveyResponseType.DISSATISFIED,
                        context8.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied),
                        R.drawable.ic_ip_act_sentiment_dissatisfied,
                        4),
                    new SurveyResponseOption(
                        SurveyResponseType.SLIGHTLY_DISSATISFIED,
                        context8.getText(
                            R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied),
                        R.drawable.ic_ip_act_sentiment_slightly_dissatisfied,
                        4),
                    new SurveyResponseOption(
                        SurveyResponseType.SLIGHTLY_SATISFIED,
                        context8.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied),
                        R.drawable.ic_ip_act_sentiment_slightly_satisfied,
                        4),
                    new SurveyResponseOption(
                        SurveyResponseType.SATISFIED,
                        context8.getText(R.string.wi_survey_phone_satisfaction_option_satisfied),
                        R.drawable.ic_ip_act_sentiment_satisfied,
                        4),
                    new SurveyResponseOption(
                        SurveyResponseType.VERY_SATISFIED,
                        context8.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied),
                        context8.getText(
                            R.string.wi_survey_phone_satisfaction_option_very_satisfied_description),
                        R.drawable.ic_ip_act_sentiment_very_satisfied)
                  }),
              954);
        case 8:
          final MessageDialog show2 = (MessageDialog) p;
          final Context context9 = show2.context;
          // The dialog content is built by DialogText.formatText from two string resources, a
          // prompt and a description, with the dialog itself also passed in.
          DialogHelper.setContent(
              show2,
              DialogText.formatText(
                  context9,
                  R.string.wi_survey_unwanted_overall_app_use_prompt,
                  show2,
                  R.string.wi_survey_unwanted_overall_app_use_description),
              6);
          // The OK button is given a null action, and the rest of the call matches the other
          // positive-button calls in this class.
          DialogHelper.setPositive(
              show2, context9.getText(R.string.button_okay), null, false, false, null, 62);
          return Unit.INSTANCE;
        case 9:
          final MessageDialog show3 = (MessageDialog) p;
          Context context10 = show3.context;
          DialogHelper.setContent(
              show3,
              DialogText.formatText(
                  context10,
                  R.string.wi_survey_stop_receiving_surveys_title,
                  show3,
                  R.string.wi_survey_stop_receiving_surveys_message),
              6);
          DialogHelper.setPositive(
              show3, context10.getText(R.string.button_confirm), null, false, false, null, 62);
          // Unlike case 8, this branch also passes null to setOnCancel after the content and
          // confirm button are set.
          show3.setOnCancel(null);
          return Unit.INSTANCE;
        case 10:
          PopupDialog show4 = (PopupDialog) p;
          Context context11 = show4.context;
          show4.setTitle(
              context11.getText(R.string.dc_survey_how_did_you_discovery_title), null);
          // Each choice passes a fixed string key next to its localized label, so the key stays
          // the same whatever the display language.
          DialogHelper.addChoice(
              show4,
              "PersonalRecommendation",
              context11.getText(
                  R.string.dc_survey_how_did_you_discovery_option_personal_recommendation),
              null,
              null,
              null,
              null,
              false,
              false,
              null,
              null,
              1020);
          DialogHelper.addChoice(
              show4,
              "Advertisement",
              context11.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement),
              null,
              null,
              null,
              null,
              false,
              false,
              null,
              null,
              1020);
          // The only choice with a description argument, and its trailing integer differs from the
          // other five choices.
          DialogHelper.addChoice(
              show4,
              "GooglePlayStore",
              context11.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store),
              context11.getText(
                  R.string.dc_survey_how_did_you_discovery_option_google_play_store_description),
              null,
              null,
              null,
              false,
              false,
              null,
              null,
              1016);
          DialogHelper.addChoice(
              show4,
              "SocialMedia",
              context11.getText(R.string.dc_survey_how_did_you_discovery_option_social_media),
              null,
              null,
              null,
              null,
              false,
              false,
              null,
              null,
              1020);
          DialogHelper.addChoice(
              show4,
              "TechNews",
              context11.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news),
              null,
              null,
              null,
              null,
              false,
              false,
              null,
              null,
              1020);
          DialogHelper.addChoice(
              show4,
              "IDoNotRemember",
              context11.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember),
              null,
              null,
              null,
              null,
              false,
              false,
              null,
              null,
              1020);
          // The negative button uses the decline label, and no listener is attached here.
          show4.setNegativeButton(context11.getText(R.string.survey_answer_decline), null);
          // The message is put together in a builder: the wrapped participation text, then a
          // space, then the icon span applied by SpanUtils.applySpan, so the icon follows the
          // text.
          SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
          spannableStringBuilder.append(
              TextFormat.wrap(
                  context11.getText(R.string.survey_participation_improves_niagara_launcher)));
          // Narrow no-break space before the heart icon.
          spannableStringBuilder.append('\u202f');
          SpanUtils.applySpan(
              spannableStringBuilder,
              new InlineIconSpan(
                  context11.getDrawable(R.drawable.ic_ip_act_heart), 1.8f, true));
          // setMessage is given the built spannable rather than plain resource text, so the inline
          // icon is part of the message.
          DialogHelper.setMessage(show4, spannableStringBuilder, true, 12);
          return Unit.INSTANCE;
        case 11:
          final MessageDialog show5 = (MessageDialog) p;
          Context context12 = show5.context;
          // The title is joined from three string resources by DimenUtils.format, using the
          // concatenation resource as the first of them.
          show5.setTitle(
              DimenUtils.format(
                  context12,
                  R.string.concatenation_space,
                  R.string.usage_breaker,
                  R.string.state_enabled,
                  null,
                  null,
                  24));
          DialogHelper.showIcon(show5, R.drawable.ic_ip_act_timer, 2);
          // This reads the context from the dialog field again instead of using context12; both
          // refer to the same object.
          DialogHelper.setPositive(
              show5,
              show5.context.getText(R.string.button_okay),
              null,
              false,
              false,
              null,
              62);
          return Unit.INSTANCE;
        case 12:
          final MessageDialog show6 = (MessageDialog) p;
          Context context13 = show6.context;
          show6.setTitle(
              context13.getText(R.string.download_anycon_categories_failed_title));
          // No separate body text is set. The positive button content comes from
          // formatTextWithOption, which is given the failure message, the dialog and the OK label.
          DialogHelper.setPositive(
              show6,
              DialogText.formatTextWithOption(
                  context13,
                  R.string.download_anycon_categories_failed_niagara_button_message,
                  show6,
                  6,
                  R.string.button_okay),
              null,
              false,
              false,
              null,
              62);
          return Unit.INSTANCE;
        case 13:
          // Returns the holder's value field as is, with no Unit wrapping.
          return ((ValueHolder) p).value;
        case 14:
          // Returns the watcher's key field.
          return ((PreferenceWatcher) p).key;
        case 15:
          // Deletes only the feed rows whose type column equals the bound value.
          Statement composeStatement = ((Database) p).compileStatement("DELETE FROM Feed WHERE type = (?)");
          try {
            // Binds 3 to the single placeholder, whose index is 1 because statement parameters are
            // numbered from 1.
            composeStatement.bindLong(1, 3);
            composeStatement.execute();
            return Unit.INSTANCE;
          } finally {
            // The finally block closes the statement after a successful execute, once the return
            // value is computed, and also when execute throws.
            composeStatement.close();
          }
        case 16:
          // Deletes every feed row, with no parameters to bind, and unlike case 15 it does not
          // filter by type.
          Statement composeStatement2 = ((Database) p).compileStatement("DELETE FROM Feed");
          try {
            composeStatement2.execute();
            return Unit.INSTANCE;
          } finally {
            composeStatement2.close();
          }
        case 17:
          // Delegates to the shortcut's build method and returns whatever it yields.
          return ((LauncherShortcut) p).build();
        case 18:
          final MessageDialog show7 = (MessageDialog) p;
          Context context14 = show7.context;
          DialogHelper.setContent(
              show7,
              DialogText.formatText(
                  context14,
                  R.string.backup_restore_successful,
                  show7,
                  R.string.restart_launcher_to_apply_changes),
              6);
          DialogHelper.setPositive(
              show7, context14.getText(R.string.button_okay), null, false, false, null, 62);
          // After the content and OK button are set, busy is set to false.
          show7.busy = false;
          return Unit.INSTANCE;
        case 19:
          final MessageDialog show8 = (MessageDialog) p;
          // Sets the title, then showLoading, then startLoading, and sets busy to false last. Case
          // 22 repeats this order with the restore title.
          show8.setTitle(show8.context.getText(R.string.create_backup_loading_dialog_title));
          DialogHelper.showLoading(show8);
          show8.startLoading();
          show8.busy = false;
          return Unit.INSTANCE;
        case 20:
          PopupDialog show9 = (PopupDialog) p;
          Context context15 = show9.context;
          show9.setTitle(
              context15.getText(R.string.backup_create_and_restore_dialog_item_not_included_title),
              null);
          // Tags the dialog with the BACKUP category, the same value case 21 uses.
          show9.category = "BACKUP";
          DialogHelper.setMessage(
              show9, context15.getText(R.string.backup_not_included_dialog_description), false, 14);
          Object obj = new Object();
          CharSequence text = context15.getText(R.string.backup_not_included_dialog_wallpapers_title);
          // The themes preference title is read as a String and passed through FormatArguments
          // into the wallpapers description template.
          String string = context15.getString(R.string.pref_user_themes_title);
          DialogHelper.addOption(
              show9,
              obj,
              text,
              TextTemplates.format(
                  context15,
                  R.string.backup_not_included_dialog_wallpapers_description_v2,
                  new FormatArguments(3, string)),
              show9.icon(R.drawable.ic_ip_act_wallpaper),
              null,
              false,
              880);
          DialogHelper.addOption(
              show9,
              new Object(),
              context15.getText(R.string.category_shortcuts),
              context15.getText(R.string.backup_not_included_dialog_shortcuts_description),
              show9.icon(R.drawable.ic_ip_act_link_diagonal),
              null,
              false,
              880);
          // Unlike the other button calls in this class, this one attaches a ButtonAction rather
          // than null.
          DialogHelper.addButton(
              show9,
              context15.getText(R.string.button_learn_more),
              new ButtonAction(3, 2, null),
              2);
          show9.setNegativeButton(context15.getText(R.string.button_go_back), null);
          return Unit.INSTANCE;
        case 21:
          final MessageDialog show10 = (MessageDialog) p;
          Context context16 = show10.context;
          show10.setTitle(context16.getText(R.string.backup_restore_failed));
          // Sets the same BACKUP category as case 20.
          show10.category = "BACKUP";
          DialogHelper.setPositive(
              show10,
              DialogText.formatTextWithOption(
                  context16,
                  R.string.backup_restore_failed_cause_invalid_file,
                  show10,
                  6,
                  R.string.button_okay),
              null,
              false,
              false,
              null,
              62);
          return Unit.INSTANCE;
        case 22:
          final MessageDialog show11 = (MessageDialog) p;
          show11.setTitle(
              show11.context.getText(R.string.restore_backup_loading_dialog_title));
          DialogHelper.showLoading(show11);
          show11.startLoading();
          show11.busy = false;
          return Unit.INSTANCE;
        case 23:
          ((State) p).shown = true;
          return Unit.INSTANCE;
        case 24:
          WavePattern show12 = (WavePattern) p;
          // Cases 24 to 28 each add waves with different numbers, and case 27 adds two waves, the
          // second with a third argument of 10 instead of 0.
          show12.addWave(0.25f, 8, 0);
          return Unit.INSTANCE;
        case 25:
          WavePattern show13 = (WavePattern) p;
          show13.addWave(0.2f, 3, 0);
          return Unit.INSTANCE;
        case 26:
          WavePattern show14 = (WavePattern) p;
          show14.addWave(0.3f, 7, 0);
          return Unit.INSTANCE;
        case 27:
          WavePattern show15 = (WavePattern) p;
          show15.addWave(0.2f, 5, 0);
          show15.addWave(0.2f, 2, 10);
          return Unit.INSTANCE;
        case 28:
          WavePattern show16 = (WavePattern) p;
          show16.addWave(0.1f, 3, 0);
          return Unit.INSTANCE;
        default:
          // Takes every caseId not matched above, negatives and values over 28 included, and adds
          // two waves with the same first two arguments and third arguments of 0 and 500.
          WavePattern show17 = (WavePattern) p;
          show17.addWave(0.1f, 3, 0);
          show17.addWave(0.1f, 3, 500);
          return Unit.INSTANCE;
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns because it always throws, and the throw keyword here only tells
      // the compiler that this path ends. The original throwable is what the caller receives.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased at runtime, so the throwable itself is thrown with its
    // type and stack trace intact.
    throw (T) thrown;
  }
}
