/*
 * Static entry points for starting coroutines from Java: launch with a default-argument mask, a
 * scope bound to a lifecycle, and a start on a given context without waiting.
 */
package app.core;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** kotlinx-coroutines' {@code launch}, as the generated code calls it. */
public final class CoroutineLauncher {

    private CoroutineLauncher() {
    }

    /**
     * {@code scope.launch(context, start, block)}. {@code defaults} is the Kotlin default-argument
     * mask: bit 1 means the empty context, bit 2 the default start; otherwise {@code start} is the
     * ordinal of a CoroutineStart.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int defaults) {
        // A null context is treated like bit 1 and becomes EmptyCoroutineContext.
        CoroutineContext launchContext = (defaults & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Ordinals follow CoroutineStart: 0 is DEFAULT, 1 LAZY, 2 ATOMIC and 3 UNDISPATCHED, and a
        // LAZY job waits for start or join. An ordinal out of range throws. A defaults value of 3
        // ignores both context and start.
        CoroutineStart launchStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, launchContext, launchStart, block);
    }

    /** The coroutine scope tied to {@code owner}'s lifecycle. */
    public static CoroutineScope scopeOf(LifecycleOwner owner) {
        // The scope is cancelled when the owner's lifecycle is destroyed.
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /** Starts {@code block} on {@code context} without waiting for it. */
    public static Job runOn(CoroutineContext context, Function2 block) {
        // A new scope is made on every call, and a Job is added if context has none. The coroutine
        // therefore belongs to no caller's scope and stops only through the returned Job or the
        // context's own Job.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
