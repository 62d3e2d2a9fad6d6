package app.core;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** The app's service container: finds a binding by type (and qualifier) and keeps single instances. */
public final class DependencyContainer {
    public final Context context;
    private final Map<String, Binding> bindings = new HashMap<>();
    private final List<Binding> eager = new ArrayList<>();
    private final Map<Binding, Object> instances = new IdentityHashMap<>();

    public DependencyContainer(Context context) {
        this.context = context;
    }

    /** Adds a module's bindings after those of the modules it installs; a later key replaces an earlier one. */
    public void load(Scope module) {
        for (Scope included : module.includes) load(included);
        bindings.putAll(module.mappings);
        eager.addAll(module.eagerFactories);
    }

    public void createEagerInstances() {
        for (Binding binding : eager) get(binding, null);
    }

    public synchronized Object get(Binding binding, Object[] params) {
        if (binding.definition.kind != BindingSpec.SINGLE) {
            return binding.definition.definition.create(this, params);
        }
        Object instance = instances.get(binding);
        if (instance == null && !instances.containsKey(binding)) {
            instance = binding.definition.definition.create(this, params);
            instances.put(binding, instance);
        }
        return instance;
    }

    public Binding findBinding(KClass<?> type, Qualifier qualifier) {
        return bindings.get(Scope.key(type, qualifier));
    }

    @SuppressWarnings("unchecked")
    public <T> T getOrNull(KClass<T> type, Qualifier qualifier, Object... params) {
        Binding binding = findBinding(type, qualifier);
        return binding == null ? null : (T) get(binding, params);
    }

    public <T> T get(KClass<T> type, Qualifier qualifier, Object... params) {
        T instance = getOrNull(type, qualifier, params);
        if (instance == null && findBinding(type, qualifier) == null) {
            throw new IllegalStateException("No definition found for type '" + TypeNames.fullName(type) + "'"
                    + (qualifier == null ? "" : " and qualifier '" + qualifier.value + "'"));
        }
        return instance;
    }

    public <T> T get(Class<T> type, Object... params) {
        return get(JvmClassMappingKt.getKotlinClass(type), null, params);
    }
}
