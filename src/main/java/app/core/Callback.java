/*
 * One class stands in for many small callbacks, each picked by kind when it is built. As a Kotlin
 * function, kinds 0 to 29 mark a BindingSpec to be made when the container starts. As a
 * fragment-result listener, only kind 19 acts: it closes its activity with a result.
 */
package app.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged callback picked by {@code kind}: as a Kotlin {@code (Any?) -> Unit} lambda (the
 * container's definition options) and as a fragment-result listener. A Callback built with no
 * kind does nothing.
 */
public class Callback implements Function1<Object, Object>, FragmentResultListener {
    public final int kind;
    /** What the callback was built around (an activity, a fragment...), or null. */
    public final Object owner;

    public Callback() {
        this(-1, null);
    }

    public Callback(int kind) {
        this(kind, null);
    }

    public Callback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object target) {
        switch (kind) {
            // The container's definition options (ComponentRegistry): each makes its
            // binding one that the container creates when it starts.
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 8: case 9:
            // Kind 19 is in this range too, so a kind-19 Callback invoked as a function also marks
            // its target, which must then be a BindingSpec.
            case 10: case 11: case 12: case 13: case 14: case 15: case 16: case 17: case 18: case 19:
            case 20: case 21: case 22: case 23: case 24: case 25: case 26: case 27: case 28: case 29:
                ((BindingSpec) target).createdAtStart = true;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        switch (kind) {
            case 19: {
                // The theme editor reported: its activity ends with the editor's outcome.
                android.app.Activity activity = (android.app.Activity) owner;
                // A missing "hasAppliedWallpaper" key reads as false and gives RESULT_CANCELED;
                // true gives RESULT_OK. For this kind, owner must be the Activity.
                activity.setResult(result.getBoolean("hasAppliedWallpaper")
                        ? android.app.Activity.RESULT_OK : android.app.Activity.RESULT_CANCELED);
                // Finishing after setResult delivers that result to the activity that started this
                // one.
                activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
