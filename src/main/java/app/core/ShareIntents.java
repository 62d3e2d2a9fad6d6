/*
 * Turns a file into a send intent that lets the receiving app read the file through a content URI.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.core.content.FileProvider;
import java.io.File;

/** Builds the intent that shares a file through the app's FileProvider. */
public final class ShareIntents {
    private ShareIntents() {
    }

    public static Intent create(Context context, File file, String mimeType) {
        // The authority is the package name plus ".files"; it must match a FileProvider declared
        // with that authority whose paths include the file, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        // A null MIME type falls back to the generic binary type.
        intent.setType(mimeType != null ? mimeType : "application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this grant, the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
