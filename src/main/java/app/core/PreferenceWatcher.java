/*
 * Keeps the boolean enabled in step with valueSource by re-reading it when notified. It re-reads
 * after every PreferenceChange, after a shared-preference change whose key is listed in keys, and
 * after a state change whose item key passes filter. Group changes do nothing. The source's result
 * is cast to boolean, so it must return a non-null Boolean or each refresh throws.
 */
package app.core;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PreferenceWatcher implements Filter,
             GroupListener, SharedPreferences.OnSharedPreferenceChangeListener {
    public final Function0<Object> valueSource;
    public final List keys;
    public final String key;
    public final Function1<Object, Object> filter;
    public boolean enabled;

    public PreferenceWatcher(String key, List keys, Function1<Object, Object> filter, Function0<Object> valueSource) {
        this.key = key;
        this.keys = keys;
        this.filter = filter;
        this.valueSource = valueSource;
        // Read once here so enabled holds a real value before any callback arrives.
        this.enabled = (boolean) valueSource.invoke();
    }

    @Override
    public final void onStateChanged(ItemKey key, List data, List displayList, List deps, List caches, boolean allowFillingGaps, boolean delayedModelPosting) {
        Function1<Object, Object> filter = this.filter;
        // With a null filter, state changes never refresh enabled; only the other two callbacks
        // do.
        if (filter != null && (boolean) filter.invoke(key)) {
            this.enabled = (boolean) this.valueSource.invoke();
        }
    }

    @Override
    public final void onChanged(PreferenceChange preferenceChange) {
        this.enabled = (boolean) this.valueSource.invoke();
    }


    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // The null check comes first, so a null key leaves enabled unchanged instead of being
        // looked up in keys.
        if (key != null && this.keys.contains(key)) {
            this.enabled = (boolean) this.valueSource.invoke();
        }
    }

    @Override
    public final void onGroupsChanged(Set first, Set second, Set third) {
    }
}
