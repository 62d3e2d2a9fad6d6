/*
 * Holds flags computed once, when the class loads, from Build.VERSION.SDK_INT, so they stay fixed
 * for the whole process. Code can branch on these flags instead of repeating API checks, and debug
 * is a constant false, so code guarded by it never runs.
 */
package app.core;

import android.os.Build;

/** Build-time and platform flags. */
public final class BuildFlags {

    /** A debug build: this build is a release build. */
    public static final boolean debug = false;

    /** Android 9 (API 28) or newer. */
    public static final boolean ATLEAST_P = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;

    /** Android 13 (API 33) or newer. */
    public static final boolean isApi33 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;

    /** Hinge-angle sensor lookups: Sensor.TYPE_HINGE_ANGLE exists from API 30. */
    public static final boolean SENSOR_ENABLED = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;

    /**
     * SQL with row values ({@code (a, b) IN (SELECT ...)}): SQLite 3.15 or newer, which the
     * platform ships from API 26.
     */
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

    /**
     * Private, so the class is used only through its static fields.
     */
    private BuildFlags() {
    }
}
