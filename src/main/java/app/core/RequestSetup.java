/*
 * Points a request at the backend address stored in the default preferences, or at the bundled
 * resource value when none is stored. It can also ask for JSON.
 */
package app.core;

import android.content.Context;
import android.preference.PreferenceManager;
import dralalio.launcher.R;

/** Points a request at the backend: the endpoint setting (default R.string.backend_url) and JSON. */
public final class RequestSetup {
    /** The setting that holds the backend's address. */
    public static final String KEY_ENDPOINT = "dralalio.launcher.key.BACKEND_URL";

    private RequestSetup() {
    }

    public static void setup(RequestBuilder builder, boolean json) {
        Context context = builder.context;
        // This is the same package-named preferences file that PreferenceStore opens.
        builder.baseUrl = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(KEY_ENDPOINT, context.getString(R.string.backend_url));
        if (json) {
            // put replaces any Accept header set earlier.
            builder.headers.put("Accept", "application/json");
        }
    }
}
