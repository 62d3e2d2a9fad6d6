/*
 * Packs several small suspend lambdas into one Function2 class, with the final label choosing the
 * body in each of its three switches. A call to invoke casts its first argument to the type that
 * label expects, then calls create to build a fresh instance with the same label holding that
 * argument as its receiver. It then runs invokeSuspend on that instance right away, passing Unit.
 * Every body first calls ResultKt.throwOnFailure, and none of them suspends. Depending on the
 * label, a body returns a Boolean check, Unit after closing an activity, an IconSpec, the receiver
 * itself, or a preferences object.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;
import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Several suspend lambdas share this class; {@link #label} selects which body runs.
 */
public final class LaunchTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * The lambda's argument, written by create on the new instance before invokeSuspend reads it.
     * Each body casts it to its own expected type, so a receiver of another type fails with
     * ClassCastException.
     */
    public Object receiver;
    /**
     * Set once in the constructor and read by invokeSuspend, create and invoke, so a new case must
     * be added to all three switches.
     */
    public final int label;

    /**
     * Every instance built by create passes 2 as the arity, matching the two parameters of
     * Function2.
     */
    public LaunchTaskContinuation(int arity, int label, Continuation completion) {
        super(arity, completion);
        this.label = label;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Each case calls throwOnFailure before it uses the receiver, so a failed Result rethrows
        // its exception and no work is done.
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // The Boolean is boxed because the method returns Object. A null receiver passes
                // the cast, instanceof is false, and the body returns true.
                return !((ScopeMarker) receiver instanceof CancellableMarker);
            }

            case 1: {
                BaseActivity activity = (BaseActivity) receiver;
                ResultKt.throwOnFailure(result);
                // Only a SettingsActivity is finished; any other BaseActivity is left alone, and
                // Unit is still returned.
                if (activity instanceof SettingsActivity)
                    ((SettingsActivity) activity).finish();

                return Unit.INSTANCE;
            }

            case 2: {
                LaunchItem item = (LaunchItem) receiver;
                ResultKt.throwOnFailure(result);
                // Short-circuits on a null item or on flags equal to 0 and returns false without
                // calling AppFlags.isFlagSet.
                return item != null && item.flags != 0 && AppFlags.isFlagSet(item.flags);
            }

            case 3: {
                Context context = (Context) receiver;
                ResultKt.throwOnFailure(result);
                // The background colour and the foreground drawable are both resolved against the
                // receiver context.
                int color = ContextCompat.getColor(context, R.color.niagara_ocean);
                var bg = new ColorDrawable(color);
                var fg = context.getDrawable(R.drawable.ic_launcher_foreground);
                return new IconSpec(bg, fg, true, 8);
            }

            case 4: {
                Payload p = (Payload) receiver;
                ResultKt.throwOnFailure(result);
                // Returns the receiver unchanged once the result check passes.
                return p;
            }

            // Label 5 takes a String receiver and completes with Unit after the result check.
            case 5: {
                ResultKt.throwOnFailure(result);
                String it = (String) receiver;
                return Unit.INSTANCE;
            }

            case 6: {
                Context context = (Context) receiver;
                ResultKt.throwOnFailure(result);
                // Returns whatever PreferencesAccess.get gives for the receiver context, without
                // changing it.
                return PreferencesAccess.get(context);
            }

            case 7: {
                ResultKt.throwOnFailure(result);
                // Compares enum references, so any state other than START, null included, gives
                // true.
                return ((StartState) receiver) != StartState.START;
            }

            case 8: {
                BaseActivity activity = (BaseActivity) receiver;
                ResultKt.throwOnFailure(result);
                // Every activity except a HomeActivity is dismissed.
                if (!(activity instanceof HomeActivity))
                    activity.dismiss();

                return Unit.INSTANCE;
            }

            // Serves label 9, which create's default branch assigns, and any label above 8; the
            // body matches label 8.
            default: {
                BaseActivity activity = (BaseActivity) receiver;
                ResultKt.throwOnFailure(result);
                if (!(activity instanceof HomeActivity))
                    activity.dismiss();

                return Unit.INSTANCE;
            }

        }
    }

    @Override
    public final Continuation create(Object receiver, Continuation completion) {
        // Each branch builds a new instance with this label and stores the receiver on it. This
        // instance's own receiver is never written here.
        switch (label) {
            case 0: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 0, completion);
                task.receiver = receiver;
                return task;
            }

            case 1: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 1, completion);
                task.receiver = receiver;
                return task;
            }

            case 2: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 2, completion);
                task.receiver = receiver;
                return task;
            }

            case 3: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 3, completion);
                task.receiver = receiver;
                return task;
            }

            case 4: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 4, completion);
                task.receiver = receiver;
                return task;
            }

            case 5: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 5, completion);
                task.receiver = receiver;
                return task;
            }

            case 6: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 6, completion);
                task.receiver = receiver;
                return task;
            }

            case 7: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 7, completion);
                task.receiver = receiver;
                return task;
            }

            case 8: {
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 8, completion);
                task.receiver = receiver;
                return task;
            }

            default: {
                // Any label of 9 or more becomes 9 here, and that value still reaches the default
                // branch of invokeSuspend.
                LaunchTaskContinuation task = new LaunchTaskContinuation(2, 9, completion);
                task.receiver = receiver;
                return task;
            }

        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The cast of scope happens before create, so an argument of the wrong type fails before
        // any instance is built.
        switch (label) {
            case 0: {
                ScopeMarker scope0 = (ScopeMarker) scope;
                // Passes on the value invokeSuspend returns, here the Boolean from label 0.
                return ((LaunchTaskContinuation) create(scope0, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            case 1: {
                BaseActivity activity = (BaseActivity) scope;
                LaunchTaskContinuation task = (LaunchTaskContinuation) create(activity, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                // Labels 1, 5, 8 and the default drop the return value of invokeSuspend and return
                // Unit.INSTANCE themselves. Their bodies also return Unit, so the caller gets the
                // same value.
                return unit;
            }

            case 2: {
                LaunchItem item = (LaunchItem) scope;
                return ((LaunchTaskContinuation) create(item, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            case 3: {
                Context context = (Context) scope;
                return ((LaunchTaskContinuation) create(context, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            case 4: {
                Payload payload = (Payload) scope;
                return ((LaunchTaskContinuation) create(payload, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            case 5: {
                String it = (String) scope;
                LaunchTaskContinuation task = (LaunchTaskContinuation) create(it, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            case 6: {
                Context context = (Context) scope;
                return ((LaunchTaskContinuation) create(context, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            case 7: {
                StartState state = (StartState) scope;
                return ((LaunchTaskContinuation) create(state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }

            case 8: {
                BaseActivity activity = (BaseActivity) scope;
                LaunchTaskContinuation task = (LaunchTaskContinuation) create(activity, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

            default: {
                BaseActivity activity = (BaseActivity) scope;
                LaunchTaskContinuation task = (LaunchTaskContinuation) create(activity, (Continuation) completion);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }

        }
    }
}
