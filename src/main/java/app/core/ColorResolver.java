package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.Window;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

/** Colour, system service, receiver and window calls through ContextCompat and WindowCompat. */
public final class ColorResolver {
    private ColorResolver() {
    }

    public static int resolveColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Object get(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    /** Registers receiver for the system and package broadcasts in filter. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        ContextCompat.registerReceiver(context, receiver, filter, permission, null, ContextCompat.RECEIVER_EXPORTED);
    }

    public static void setDrawsSystemBars(Window window, boolean fitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, fitsSystemWindows);
    }
}
