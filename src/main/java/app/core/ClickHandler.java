/*
 * Dispatches view clicks by kind to a body that uses the captured first and second values. It also
 * serves as the SuspendLambda base that ClickAction extends. The public constructor makes a plain
 * listener with arity 0 and no completion, and the protected one is for coroutine subclasses.
 */
package app.core;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Merged click listeners, picked by {@code kind}. It is also the base of the suspend click
 * actions (ClickAction), so it is a coroutine lambda base as well.
 */
public class ClickHandler extends SuspendLambda implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public ClickHandler(int kind, Object first, Object second) {
        super(0, null);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** For a suspend click action taking {@code arity} arguments. */
    protected ClickHandler(int kind, Object first, Object second, int arity, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // Builds a package: uri for this app, the form the application-details settings screen
            // expects, and starts that screen through the fragment held in first.
            case 10: {
                // The current wallpaper can't be read: open the app's settings, where access is granted.
                android.content.Intent intent = new android.content.Intent(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.fromParts("package", view.getContext().getPackageName(), null));
                ((ThemeEditorFragment) first).startActivity(intent);
                break;
            }
            // Kinds other than 10 do nothing on click.
            default:
                break;
        }
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A plain listener has no suspend body. ClickAction overrides this method with real ones.
        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
    }
}
