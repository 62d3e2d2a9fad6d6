package app.core;

import java.util.Collections;
import java.util.List;
import kotlin.reflect.KClass;

/**
 * Describes one binding: the type it is found by, an optional qualifier, the definition that makes
 * its instance and its kind (1: one instance per container, 2: a new instance on every lookup).
 */
public final class BindingSpec {
    public static final int SINGLE = 1;
    public static final int FACTORY = 2;

    public final KClass<?> primaryType;
    public Qualifier qualifier;
    public final Definition definition;
    public final int kind;
    /** Further types the same instance is found by. */
    public List<KClass<?>> secondaryTypes = Collections.emptyList();
    /** Made when the container starts rather than on the first lookup. */
    public boolean createdAtStart;

    public BindingSpec(KClass<?> primaryType, Qualifier qualifier, Definition definition, int kind) {
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
    }
}
