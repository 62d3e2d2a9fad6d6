/*
 * Creates coroutine channels with a chosen overflow policy and holds two resumed suspend steps,
 * each of which returns the value its continuation carries.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Merged dispatch code: channel creation and the suspend steps that its continuations resume. */
public class Dispatcher {

    /** {@code Channel(capacity)}; {@code defaults} is the Kotlin default-argument mask. */
    public static Channel createChannel$default(int capacity, int overflow, int defaults) {
        // If bit 2 of defaults is set, overflow was left out and SUSPEND applies; otherwise
        // overflow is an ordinal into BufferOverflow, and an ordinal outside the enum throws.
        BufferOverflow onOverflow = (defaults & 2) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[overflow];
        return ChannelKt.Channel(capacity, onOverflow, null);
    }

    /** The resumed step of a dispatch call: its result is what the call resumed with. */
    public Object execute(Object argument, ResumableCall call) {
        return call.value;
    }

    /** The resumed step of a resume attempt: its result is what the continuation resumed with. */
    public Object tryResume(Object argument, ResumeContinuation continuation) {
        return continuation.result;
    }
}
