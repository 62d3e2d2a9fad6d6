/*
 * Turns a model object into a coil3 Uri. The kind given at construction chooses how the model is
 * cast and converted.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil3.UriKt;
import coil3.request.Options;

import java.io.File;

public final class ImageModelLoader {

    public final int kind;

    public ImageModelLoader(int kind) {
        this.kind = kind;
    }

    public final coil3.Uri load(Object model, Options context) {
        switch (this.kind) {
            case 0:
                // Kind 0 takes an Android Uri, kind 1 a File, kind 2 an okio Path and kind 3 a
                // resource id; any other kind treats the model as a String. A model of the wrong
                // type throws ClassCastException.
                return UriKt.toUri(((Uri) model).toString());
            case 1:
                return UriKt.toUri(((File) model).getPath(), File.separator);
            case 2:
                return UriKt.toUri(((okio.Path) model).toString(), File.separator);
            case 3: {
                int resId = ((Number) model).intValue();
                Context ctx = context.getContext();
                try {
                    // An id that does not name a resource gives null instead of a URI that cannot
                    // load.
                    if (ctx.getResources().getResourceEntryName(resId) == null) return null;
                } catch (Resources.NotFoundException e) { return null; }
                return UriKt.toUri("android.resource://" + ctx.getPackageName() + "/" + resId);
            }
            default:
                return UriKt.toUri((String) model);
        }
    }
}
