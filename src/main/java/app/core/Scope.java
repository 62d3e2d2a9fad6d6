/*
 * Collects a module's bindings, keyed by type name, qualifier and root scope name, and keeps
 * insertion order in all three collections. addBinding and reindex store under the same key.
 * Re-adding a binding therefore replaces the earlier entry, and the map keeps that key's first
 * position.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.reflect.KClass;

/** A module: bindings by key, the bindings made at start, and the modules it installs. */
public final class Scope {
    public final Map<String, Binding> mappings = new LinkedHashMap<>();
    public final Set<Binding> eagerFactories = new LinkedHashSet<>();
    public final List<Scope> includes = new ArrayList<>();

    /**
     * Builds "type:qualifier:_root_", with an empty middle part when there is no qualifier. For
     * example, a type whose full name is a.B gives "a.B::_root_".
     */
    public static String key(KClass<?> type, Qualifier qualifier) {
        return TypeNames.fullName(type) + ':' + (qualifier == null ? "" : qualifier.value) + ':' + ScopeDefaults.rootQualifier;
    }

    /** Maps the binding under its primary type and qualifier; a later binding of that key wins. */
    public void addBinding(Binding binding) {
        mappings.put(key(binding.definition.primaryType, binding.definition.qualifier), binding);
    }

    /**
     * Stores the binding again under its current primary type and qualifier, the same as
     * addBinding.
     */
    public void reindex(Binding binding) {
        addBinding(binding);
    }

    /**
     * The module is appended without a duplicate check, so installing the same module twice lists
     * it twice.
     */
    public void install(Scope module) {
        includes.add(module);
    }
}
