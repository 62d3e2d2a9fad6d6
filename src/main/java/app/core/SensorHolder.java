/*
 * Keeps a single Context reference, set once, for code that needs the system's sensor service.
 */
package app.core;

import android.content.Context;

/** The context through which the device's sensors are looked up (CaseInitializer case 20). */
public final class SensorHolder {
    public final Context context;

    public SensorHolder(Context context) {
        this.context = context;
    }
}
