/*
 * Holds a fill function, which DialogBuilderHelper.invoke applies to a PopupDialog.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** A list dialog still to be filled: content fills the PopupDialog it is given. */
public final class DialogState {
    public final Function1 content;

    public DialogState(Function1 content) {
        this.content = content;
    }
}
