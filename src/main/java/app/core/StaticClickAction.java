/*
 * Click handler for a help row. It fills the help-article URL string resource with index and opens
 * the result through Links, using the context taken from the clicked object.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row that opens help article number index. */
public final class StaticClickAction implements Function1<Object, Object> {
    public final int index;
    public StaticClickAction(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        Links.open(Links.contextOf(arg), arg, Links.contextOf(arg).getString(dralalio.launcher.R.string.help_article_url, index));
        return Unit.INSTANCE;
    }
}
