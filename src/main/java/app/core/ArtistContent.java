/*
 * Performs one of two view callbacks, chosen by index: filling in an artist signature, or passing
 * a dismissal on to HideAppsState.
 */
package app.core;

import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** 4: binds the artist signature view to the artist; 5: the hide-apps dialog was dismissed. */
public final class ArtistContent implements Function1<Object, Object> {
    public final int index;
    public final Object target;

    public ArtistContent(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public Object invoke(Object arg) {
        // Only index 4 binds, with target as ArtistInformation and arg as a view that holds
        // R.id.artist_signature; every other index, not just 5, treats target as HideAppsState.
        if (index == 4) {
            ArtistInformation info = (ArtistInformation) target;
            TextView signature = ((android.view.View) arg).findViewById(R.id.artist_signature);
            signature.setText(info.url);
        } else {
            ((HideAppsState) target).onDismiss.run();
        }
        return Unit.INSTANCE;
    }
}
