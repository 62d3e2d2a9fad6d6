package app.core;

import android.app.SearchManager;
import android.content.Intent;
import kotlin.jvm.functions.Function1;

/**
 * Search engines' in-app intents (0 YouTube, 1 Translate, 2 Wolfram Alpha, 3 and 4 none: the help
 * and issue pages open on the web), and 25, the collector that drops what a flow sends.
 */
public final class SearchEngineAction implements Function1<Object, Object> {
    public final int index;

    public SearchEngineAction(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object input) {
        switch (index) {
            case 0:
                return new Intent(Intent.ACTION_SEARCH).setPackage("com.google.android.youtube").putExtra(SearchManager.QUERY, (String) input);
            case 1:
                return new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.google.android.apps.translate").putExtra(Intent.EXTRA_TEXT, (String) input);
            case 2:
                return new Intent(Intent.ACTION_SEARCH).setPackage("com.wolfram.android.alpha").putExtra(SearchManager.QUERY, (String) input);
            case 3:
            case 4:
                return null;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
