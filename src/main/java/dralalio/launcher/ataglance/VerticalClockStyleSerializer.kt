package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** A part of the stored vertical clock style. */
@Serializable
class VerticalClockStyleSerializer
