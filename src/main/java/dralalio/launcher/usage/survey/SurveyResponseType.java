/*
 * Six answers with no neutral one; ordinal 0 is the worst and ordinal 5 the best.
 */
package dralalio.launcher.usage.survey;

/** The answers of a satisfaction question, from worst to best. */
public enum SurveyResponseType {
    VERY_DISSATISFIED,
    DISSATISFIED,
    SLIGHTLY_DISSATISFIED,
    SLIGHTLY_SATISFIED,
    SATISFIED,
    VERY_SATISFIED
}
