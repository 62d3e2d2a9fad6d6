/*
 * Keeps the Context in which a prompt about a discovered pro feature is shown.
 */
package app.core;

import android.content.Context;

/** The context a "pro feature discovered" prompt is shown in (CaseInitializer case 15). */
public final class ProFeatureHolder {
    public final Context context;

    public ProFeatureHolder(Context context) {
        this.context = context;
    }
}
