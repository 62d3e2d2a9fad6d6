package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** A part of a clock style (hours, minutes, date …), stored by its name. */
@Serializable
class ClockComponent(val name: String)
