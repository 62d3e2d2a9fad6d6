package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import kotlin.jvm.functions.Function1;

/**
 * A search engine: a query typed after its key opens the engine's app when it is installed, or its
 * web page otherwise. The component names the app whose icon stands for the engine.
 */
public final class SearchEngine {
    public final String key;
    public final int nameRes;
    public final String urlTemplate;
    public final ComponentName component;
    /** Gives the intent that searches in the engine's own app, or null when it has none. */
    public final Function1<Object, Object> appIntent;
    public Integer id;
    public int iconRes;
    public int iconColor;
    public String suggestionUrlFormat;

    public SearchEngine(String key, int nameRes, String urlTemplate, ComponentName component, Function1<Object, Object> appIntent) {
        this.key = key;
        this.nameRes = nameRes;
        this.urlTemplate = urlTemplate;
        this.component = component;
        this.appIntent = appIntent;
    }

    public Intent intent(Context context, String query) {
        Intent intent = (Intent) appIntent.invoke(query);
        if (intent != null && intent.resolveActivity(context.getPackageManager()) != null) {
            return intent;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(urlTemplate.replace("%s", Uri.encode(query))));
    }
}
