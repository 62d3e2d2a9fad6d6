/*
 * Runs as a coroutine body once the carousel settles. It asks the snap helper which child sits at
 * the snap point and passes that child's adapter position to the owner's applyTheme. Each launch
 * gets its own copy, made by create around the new completion, and the block finishes without
 * suspending.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** The suspend block launched when the carousel stops: applies the theme it stopped on. */
public final class ApplyThemeBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemeRequest request;
    public final ScopeOwner owner;
    public final RecyclerView recyclerView;
    public final int kind;

    public ApplyThemeBlock(ThemeRequest request, ScopeOwner owner, RecyclerView recyclerView, Continuation completion, int kind) {
        // Arity 2 matches Function2: the scope and the completion.
        super(2, completion);
        this.request = request;
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new ApplyThemeBlock(request, owner, recyclerView, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ApplyThemeBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result from a resumption is rethrown here, before any view work is done.
        ResultKt.throwOnFailure(result);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager, or with no child at the snap point, no theme is applied.
        View snapView = layoutManager == null ? null : request.snapHelper.findSnapView(layoutManager);
        if (snapView != null) {
            owner.applyTheme(layoutManager.getPosition(snapView));
        }
        return Unit.INSTANCE;
    }
}
