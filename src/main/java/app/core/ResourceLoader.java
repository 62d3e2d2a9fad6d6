package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.content.res.AppCompatResources;

/** Loads drawables, vectors included. */
public final class ResourceLoader {
    private ResourceLoader() {
    }

    public static Drawable loadDrawable(Context context, int res) {
        return AppCompatResources.getDrawable(context, res);
    }
}
