package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

/** Merged dispatch code: channel creation and the suspend steps that its continuations resume. */
public class Dispatcher {

    /** {@code Channel(capacity)}; {@code defaults} is the Kotlin default-argument mask. */
    public static Channel createChannel$default(int capacity, int overflow, int defaults) {
        BufferOverflow onOverflow = (defaults & 2) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.values()[overflow];
        return ChannelKt.Channel(capacity, onOverflow, null);
    }
}
