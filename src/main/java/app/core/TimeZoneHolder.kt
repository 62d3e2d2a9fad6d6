package app.core

import java.util.TimeZone

/** The device's current time zone. */
object TimeZoneHolder {
    val timeZone: TimeZone
        get() = TimeZone.getDefault()
}
