/*
 * A click handler for share rows: it builds a chooser, starts it from the dialog's context and
 * then dismisses the dialog. What intents holds depends on index: a single Intent for 7, and a
 * list of Intents for any other index.
 */
package app.core;

import android.content.Intent;
import android.os.Parcelable;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A share row: 7 shares through any app, 8 uploads through the cloud apps found; then the dialog closes. */
public final class ShareItem implements Function1<Object, Object> {
    public final int index;
    public final Object intents;
    public final PopupDialog dialog;

    public ShareItem(int index, Object intents, PopupDialog dialog) {
        this.index = index;
        this.intents = intents;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object arg) {
        Intent chooser;
        if (index == 7) {
            // A null title lets the system choose the chooser's title.
            chooser = Intent.createChooser((Intent) intents, null);
        } else {
            List<Intent> targets = (List<Intent>) intents;
            // The first intent becomes the chooser's main target and the rest are offered as extra
            // choices; an empty list throws at get(0).
            chooser = Intent.createChooser(targets.get(0), null);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                    targets.subList(1, targets.size()).toArray(new Parcelable[0]));
        }
        // The new-task flag lets startActivity work from a context that is not an Activity.
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        dialog.context.startActivity(chooser);
        // The dialog is dismissed after the chooser starts, whichever branch ran.
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
