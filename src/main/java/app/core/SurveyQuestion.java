/*
 * Immutable question record. Reference, description and icon are untyped, so callers choose their
 * kind. The options list is kept by reference, so later changes to that list show in the question.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyQuestionType;
import java.util.List;

/** A survey question: its type, title and the answers offered. */
public final class SurveyQuestion {
    public final SurveyQuestionType type;
    public final Object reference;
    public final CharSequence title;
    public final Object description;
    public final Object icon;
    public final List<SurveyResponseOption> options;

    public SurveyQuestion(SurveyQuestionType type, Object reference, CharSequence title, Object description,
            Object icon, List<SurveyResponseOption> options, int mask) {
        this.type = type;
        this.reference = reference;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.options = options;
    }
}
