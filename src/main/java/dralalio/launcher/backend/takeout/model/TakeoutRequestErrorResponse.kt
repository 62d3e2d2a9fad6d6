package dralalio.launcher.backend.takeout.model

import kotlinx.serialization.Serializable

/** Backend body: a failed takeout request. */
@Serializable
class TakeoutRequestErrorResponse
