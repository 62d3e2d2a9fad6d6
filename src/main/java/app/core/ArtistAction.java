/*
 * A TaskLambda step for the artist credits dialog: when it runs with the dialog, it opens the
 * artist's link from the dialog's context.
 */
package app.core;

import dralalio.launcher.themes.ArtistInformation;
import kotlin.coroutines.Continuation;

/** Opens the artist's page (its link) from the credits dialog. */
public final class ArtistAction extends TaskLambda {
    public final ArtistInformation information;
    public final int index;

    public ArtistAction(ArtistInformation information, Continuation completion, int index) {
        super(completion);
        this.information = information;
        this.index = index;
    }

    @Override
    protected TaskLambda copy(Continuation completion) {
        // A new completion gets a copy that holds the same artist information.
        return new ArtistAction(information, completion, index);
    }

    @Override
    protected Object run(Object arg) {
        // The argument must be the MessageDialog itself, because it supplies the context and is
        // also passed on to Links.open.
        Links.open(((MessageDialog) arg).context, arg, information.link);
        return kotlin.Unit.INSTANCE;
    }
}
