/*
 * Holds a scrollbar's label limit and the resolver that maps touches, both fixed when the object
 * is made.
 */
package app.core;

public final class ScrollStateImpl implements ScrollState {
    /** The most labels drawn. */
    public final int policy;
    public final ScrollResolver resolver;

    public ScrollStateImpl(int policy, ScrollResolver resolver) {
        this.policy = policy;
        this.resolver = resolver;
    }
}
