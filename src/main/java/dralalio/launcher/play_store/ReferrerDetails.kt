package dralalio.launcher.play_store

import kotlinx.serialization.Serializable

/** The install referrer's parameters. */
@Serializable
class ReferrerDetails(val parameters: Map<String, String> = emptyMap())
