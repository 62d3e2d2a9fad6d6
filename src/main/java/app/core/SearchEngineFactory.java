/*
 * Creates a new SearchEngine on every call and passes the arguments straight through, leaving the
 * mutable fields at their defaults.
 */
package app.core;

import android.content.ComponentName;
import kotlin.jvm.functions.Function1;

/** Makes deep-search engines. */
public final class SearchEngineFactory {
    public SearchEngine create(String key, int nameRes, String urlTemplate, ComponentName component, Function1<Object, Object> icon) {
        return new SearchEngine(key, nameRes, urlTemplate, component, icon);
    }
}
