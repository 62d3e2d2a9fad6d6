/*
 * Holds the survey-dismissed preference named in PROPERTIES and the listener for the tip closing.
 * visible starts true on every new instance, whatever the preference holds.
 */
package app.core;

/** The usage-breaker survey tip: whether it was dismissed, whether it shows, and who hears it close. */
public final class UsageBreakerSurveyTip {
    public static final PropertyRef[] PROPERTIES = {new PropertyRef("surveyDismissed")};
    public final Preference surveyDismissed;
    public final TipListener tipListener;
    public boolean visible = true;

    public UsageBreakerSurveyTip(Preference surveyDismissed, TipListener tipListener) {
        this.surveyDismissed = surveyDismissed;
        this.tipListener = tipListener;
    }
}
