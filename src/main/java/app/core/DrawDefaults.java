package app.core;

import java.util.Collections;
import java.util.List;

/** Shared empty defaults (Kotlin's EmptyList under the names the files use). */
public final class DrawDefaults {
    public static final List EMPTY = Collections.emptyList();
    public static final List defaultChildren = EMPTY;
    public static final List primary = EMPTY;

    private DrawDefaults() {
    }
}
