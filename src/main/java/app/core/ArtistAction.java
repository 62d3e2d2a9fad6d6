package app.core;

import android.content.Intent;
import android.net.Uri;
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
        return new ArtistAction(information, completion, index);
    }

    @Override
    protected Object run(Object arg) {
        MessageDialog dialog = (MessageDialog) arg;
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(information.link));
        view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.context.startActivity(view);
        return kotlin.Unit.INSTANCE;
    }
}
