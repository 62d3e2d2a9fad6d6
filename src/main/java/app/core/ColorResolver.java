package app.core;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class ColorResolver {
    private ColorResolver() {
    }

    /** false: the app draws behind the system bars (edge to edge). */
    public static void setDrawsSystemBars(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
