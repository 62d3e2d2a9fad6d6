/*
 * When invoked with a dialog, fills the help-article URL string with the article number and opens
 * the result from the dialog's context.
 */
package app.core;

import android.content.Context;
import dralalio.launcher.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A "learn more" button (the files also call it LinkSpan): opens help article number article. */
public final class ButtonAction implements Function1<Object, Object> {
    public final int index;
    public final int article;
    public final Object extra;

    public ButtonAction(int index, int article, Object extra) {
        this.index = index;
        this.article = article;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object dialog) {
        Context context = Links.contextOf(dialog);
        // The article number fills the format argument of R.string.help_article_url, so each
        // number yields its own article's URL.
        Links.open(context, dialog, context.getString(R.string.help_article_url, article));
        return Unit.INSTANCE;
    }
}
