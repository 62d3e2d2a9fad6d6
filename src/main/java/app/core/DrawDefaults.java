package app.core;

import java.util.Collections;
import java.util.List;

public final class DrawDefaults {
    public static final List primary = Collections.emptyList();

    private DrawDefaults() {
    }
}
