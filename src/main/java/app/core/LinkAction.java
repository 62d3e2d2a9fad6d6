/*
 * Invoked with a dialog, it finds that dialog's context, opens url through Links and returns Unit.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A row that opens url. */
public final class LinkAction implements Function1<Object, Object> {
    public final String url;
    public final int index;
    public LinkAction(String url, int index) {
        this.url = url;
        this.index = index;
    }

    @Override
    public Object invoke(Object arg) {
        Links.open(Links.contextOf(arg), arg, url);
        return Unit.INSTANCE;
    }
}
