package app.core

/** A multi-select preference: its source describes the selection. */
class SetState(@JvmField val source: Any?)

/** What a multi-select preference shows: its tag, context, key, labels, target and texts. */
class SetSource(
    @JvmField val TAG: Any?,
    @JvmField val context: Any?,
    @JvmField val key: Any?,
    @JvmField val labels: Any?,
    @JvmField val target: Any?,
    @JvmField val compose: Any?,
    @JvmField val notificationKey: Any?,
    @JvmField val scopeContextKey: Any?,
    @JvmField val message: Any?,
)

/** A multi-select preference's source with the values chosen. */
class SetResult(
    @JvmField val values: Set<String>,
    @JvmField val TAG: Any?,
    @JvmField val context: Any?,
    @JvmField val key: Any?,
    @JvmField val labels: Any?,
    @JvmField val target: Any?,
    @JvmField val compose: Any?,
    @JvmField val notificationKey: Any?,
    @JvmField val scopeContextKey: Any?,
    @JvmField val message: Any?,
)
