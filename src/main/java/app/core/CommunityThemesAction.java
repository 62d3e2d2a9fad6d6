/*
 * Function bound to a community-themes row that runs one of the handler's two actions.
 */
package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A community-themes row: 0 shares a theme, 1 imports one. */
public final class CommunityThemesAction implements Function1<Object, Object> {
    public final CommunityThemesHandler handler;
    public final int which;
    public CommunityThemesAction(CommunityThemesHandler handler, int which) {
        this.handler = handler;
        this.which = which;
    }

    /**
     * which 0 runs share, and any other value runs importTheme. The argument is not read.
     */
    @Override
    public Object invoke(Object arg) {
        (which == 0 ? handler.share : handler.importTheme).run();
        return Unit.INSTANCE;
    }
}
