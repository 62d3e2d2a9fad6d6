/*
 * Parses a BCP 47 language tag such as "en-US" into a Locale.
 */
package app.core;

import java.util.Locale;

public abstract class LocaleUtils {
    public static Locale parseLocale(String languageCode){
        return Locale.forLanguageTag(languageCode);
    }
}
