/*
 * Immutable answer record, where iconRes is an Android resource id.
 */
package app.core;

import dralalio.launcher.usage.survey.SurveyResponseType;

/** One answer of a survey question: its type, title, optional description and icon. */
public final class SurveyResponseOption {
    public final SurveyResponseType type;
    public final CharSequence title;
    public final CharSequence description;
    public final int iconRes;

    public SurveyResponseOption(SurveyResponseType type, CharSequence title, CharSequence description, int iconRes) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.iconRes = iconRes;
    }

    /** An answer without a description. */
    public SurveyResponseOption(SurveyResponseType type, CharSequence title, int iconRes, int mask) {
        // Delegates with a null description, so readers of description must handle null.
        this(type, title, null, iconRes);
    }
}
