/*
 * Static helpers for string concatenation in fixed order, one step of a field-by-field hash,
 * single boolean preference writes, naming a cache policy code, and ordering items by view type.
 */
package app.core;

import android.content.SharedPreferences;

/** Small helpers that the generated code shares: string joins, field hashes and preference writes. */
public final class PrefsWriter {

    /** Names of the cache policies, by their unboxed value (ordinal + 1; 0 is null). */
    private static final String[] CACHE_POLICIES = {"null", "ENABLED", "READ_ONLY", "WRITE_ONLY", "DISABLED"};

    private PrefsWriter() {
    }

    public static String buildMessage(String first, String second, String third) {
        return first + second + third;
    }

    public static String concat3(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }

    public static void appendFields(StringBuilder builder, String firstName, Object firstValue, String secondName, Object secondValue) {
        builder.append(firstName);
        builder.append(firstValue);
        builder.append(secondName);
        builder.append(secondValue);
    }

    /** One step of a data-class hash: {@code (accumulated + hash(value)) * multiplier}. */
    public static int hashField(Object value, int accumulated, int multiplier) {
        // A null value adds 0, and int arithmetic wraps on overflow. Example: accumulated 3, hash
        // 5, multiplier 31 gives (3 + 5) * 31 = 248.
        return (accumulated + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static void put(SharedPreferences preferences, String key, boolean value) {
        // Each write opens its own editor and applies it without waiting for the disk.
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The name of an image cache policy stored as its unboxed value. */
    public static String formatPolicy(int policy) {
        // Codes outside the table print as the number. Example: 2 gives READ_ONLY, 0 gives the
        // text null, 7 gives 7.
        return policy >= 0 && policy < CACHE_POLICIES.length ? CACHE_POLICIES[policy] : String.valueOf(policy);
    }

    /** The order of list items: by view type. */
    public static int compare(BaseItem first, BaseItem second) {
        // Integer.compare avoids the overflow a subtraction could hit; smaller view types sort
        // first.
        return Integer.compare(first.viewType, second.viewType);
    }
}
