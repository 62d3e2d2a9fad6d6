/*
 * Wraps LoopingDecider.defaultDecider as a Kotlin three-argument function reference, so it can be
 * passed wherever a Function3 is expected.
 */
package app.core;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class DefaultDeciderFunction extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3, the owner class, the name and the JVM signature describe the target method: it
     * takes an int, a LoopingLayoutManager and an int, and returns an int.
     */
    public static final DefaultDeciderFunction INSTANCE = new DefaultDeciderFunction(3, LoopingDecider.class, "defaultDecider", "defaultDecider(ILcom/bekawestberg/loopinglayout/library/LoopingLayoutManager;I)I", 1);

    @Override
    public final Object invoke(Object num, Object loopingLayoutManager, Object num2) {
        // Unboxes both Number arguments, casts the manager, and boxes the int result. Arguments of
        // the wrong type throw ClassCastException.
        return Integer.valueOf(LoopingDecider.defaultDecider(((Number) num).intValue(), (LoopingLayoutManager) loopingLayoutManager, ((Number) num2).intValue()));
    }

    public DefaultDeciderFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
