package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The error kinds a takeout (data export) request can fail with. */
@Serializable
@SerialName("dralalio.launcher.backend.takeout.model.TakeoutRequestError")
enum class TakeoutRequestError
