package app.core

import kotlinx.serialization.Serializable

/** A setting read from JSON: an object with no fields of its own ("{}"). */
@Serializable
class ParsedSetting
