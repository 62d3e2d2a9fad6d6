/*
 * Runs one of several suspend click bodies, chosen by kind, as a coroutine lambda that takes a
 * scope and a completion. invoke makes a fresh copy through create, with the same captured values
 * and the new completion. It then drives invokeSuspend, whose label field records where a
 * suspended body resumes.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Merged suspend click actions ({@code suspend CoroutineScope.() -> Unit}), picked by
 * {@code kind}, each holding three captured values.
 */
public class ClickAction extends ClickHandler implements Function2<Object, Object, Object> {
    public final Object third;
    /** Where a suspended body resumes. */
    private int label;

    public ClickAction(Object first, Object second, Object third, Continuation completion, int kind) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(kind, first, second, 2, completion);
        this.third = third;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ClickAction(first, second, third, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Every call gets a new instance, so two runs never share label state.
        return ((ClickAction) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 1: {
                // The theme editor's apply: crop, save, set and close.
                Object suspended = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // When the body resumes after a suspension, a failure from applyWallpaper arrives
                // here as result and is thrown.
                kotlin.ResultKt.throwOnFailure(result);
                if (label == 0) {
                    // label moves to 1 before the call. When applyWallpaper suspends and later
                    // resumes this same object, invokeSuspend then skips the call and only checks
                    // the result.
                    label = 1;
                    if (((ThemeEditorFragment) first).applyWallpaper(
                            (dralalio.launcher.theming.editor.WallpaperCropView) second,
                            (dralalio.launcher.ui.LoadingAnimationView) third, this) == suspended) {
                        // Returning the marker tells the caller that the body is suspended. It
                        // resumes later through this object, which was passed as the continuation.
                        return suspended;
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 1 fails on its first run.
                throw new IllegalStateException("No click action " + kind);
        }
    }
}
