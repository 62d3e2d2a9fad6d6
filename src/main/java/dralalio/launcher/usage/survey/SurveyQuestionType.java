/*
 * Has one constant, so PHONE_SATISFACTION is the only question kind.
 */
package dralalio.launcher.usage.survey;

/** The kinds of survey question. */
public enum SurveyQuestionType {
    PHONE_SATISFACTION
}
