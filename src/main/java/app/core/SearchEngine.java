/*
 * Holds one engine's fixed key, name resource, URL template, app component and icon supplier. The
 * id, icon resource, icon colour and suggestion format are mutable fields that are set after
 * construction. intent builds the page to open for a query from the template alone.
 */
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function1;

/**
 * A search engine: a query typed after its key opens the engine's web page. The component names the
 * engine's app; the icon function gives the engine's icon over a Context.
 */
public final class SearchEngine {
    public final String key;
    public final int nameRes;
    public final String urlTemplate;
    public final ComponentName component;
    /** Gives the engine's icon (an IconSpec) for a Context. */
    public final Function1<Object, Object> icon;
    /**
     * A boxed Integer, so it stays null until an id is assigned.
     */
    public Integer id;
    public int iconRes;
    public int iconColor;
    public String suggestionUrlFormat;

    public SearchEngine(String key, int nameRes, String urlTemplate, ComponentName component, Function1<Object, Object> icon) {
        this.key = key;
        this.nameRes = nameRes;
        this.urlTemplate = urlTemplate;
        this.component = component;
        this.icon = icon;
    }

    public Intent intent(Context context, String query) {
        // Every "%s" in the template becomes the URL-encoded query, so a query of "a b" is
        // inserted as "a%20b".
        return new Intent(Intent.ACTION_VIEW, Uri.parse(urlTemplate.replace("%s", Uri.encode(query))));
    }
}
