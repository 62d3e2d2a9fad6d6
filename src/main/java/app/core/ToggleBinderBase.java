/*
 * Caches the builder's message instance in target, which must be re-read whenever copyOnWrite
 * swaps that instance.
 */
package app.core;

import com.google.protobuf.GeneratedMessageLite;

/** The protobuf-lite builder under SwitchPreferenceBinder: ensureAttached is copyOnWrite, target the instance it edits. */
public abstract class ToggleBinderBase extends GeneratedMessageLite.Builder<ToggleTarget, SwitchPreferenceBinder> {
    protected Object target;

    protected ToggleBinderBase(BinderHost host) {
        super((ToggleTarget) host);
        // Starts by pointing at the message passed in.
        target = instance;
    }

    void ensureAttached() {
        copyOnWrite();
        // copyOnWrite may replace instance with a fresh mutable copy, so target is re-read
        // afterwards. A stale target would still point at the message shared before the copy.
        target = instance;
    }
}
