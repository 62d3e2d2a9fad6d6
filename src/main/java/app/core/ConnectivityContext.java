/*
 * Carries the Context that the connectivity system service is looked up in.
 */
package app.core;

import android.content.Context;

/** The context the connectivity service is looked up in (CaseInitializer case 25). */
public final class ConnectivityContext {
    public final Context context;

    public ConnectivityContext(Context context) {
        this.context = context;
    }
}
