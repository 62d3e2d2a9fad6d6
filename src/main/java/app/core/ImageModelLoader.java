package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.io.File;

public final class ImageModelLoader {

    public final int kind;

    public ImageModelLoader(int kind) {
        this.kind = kind;
    }

    public final FetchResult load(Object model, FetchContext context) {
        switch (this.kind) {
            case 0:
                return ColorResolver.fromUri(((Uri) model).toString());
            case 1:
                return ColorResolver.fromPath(((File) model).getPath());
            case 2:
                return ColorResolver.fromPath(((ResourceSource) model).resource.toPath());
            case 3: {
                int resId = ((Number) model).intValue();
                Context ctx = context.context;
                try {
                    if (ctx.getResources().getResourceEntryName(resId) == null) return null;
                } catch (Resources.NotFoundException e) { return null; }
                return ColorResolver.fromUri("android.resource://" + ctx.getPackageName() + "/" + resId);
            }
            default:
                return ColorResolver.fromUri((String) model);
        }
    }
}
