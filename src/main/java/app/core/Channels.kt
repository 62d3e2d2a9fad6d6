/*
 * Wraps kotlinx channels in classes that forward every Channel call to a real channel built by the
 * Channel factory, so callers can hold one type whatever the capacity and overflow policy. The
 * conflated subclass maps an integer code to a drop policy. ChannelDefaults reads the default
 * buffer size once.
 */
package app.core

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/** A channel of the given capacity (0: rendezvous, Int.MAX_VALUE: unlimited) that suspends senders when full. */
open class MessageChannel(@JvmField val capacity: Int, overflow: BufferOverflow) : Channel<Any?> by Channel(capacity, overflow) {
  constructor(capacity: Int) : this(capacity, BufferOverflow.SUSPEND)
}

/** A buffered channel that drops when full: overflow 2 drops the oldest element, 3 the newest. */
class ConflatedMessageChannel(capacity: Int, @JvmField val overflow: Int) :
  MessageChannel(capacity, if (overflow == 2) BufferOverflow.DROP_OLDEST else BufferOverflow.DROP_LATEST)

/** The buffer size of a default channel: the system property kotlinx.coroutines.channels.defaultBuffer, or 64. */
object ChannelDefaults {
  /**
   * Evaluated once, on first use of ChannelDefaults, so later changes to the system property are
   * not seen.
   */
  @JvmField val defaultCapacity: Int = AppUtils.getIntProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 0)
}
