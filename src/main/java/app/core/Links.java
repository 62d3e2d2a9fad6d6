/*
 * Starts a view intent for an address, using a dialog's context.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens web addresses from dialogs. */
final class Links {
    private Links() {
    }

    static Context contextOf(Object dialog) {
        // Any argument that is not a PopupDialog is cast to MessageDialog, so other types throw
        // ClassCastException.
        return dialog instanceof PopupDialog ? ((PopupDialog) dialog).context : ((MessageDialog) dialog).context;
    }

    static void open(Context context, Object dialog, String url) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that is not an Activity.
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(view);
    }
}
