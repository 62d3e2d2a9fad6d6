package dralalio.launcher.backend.account.play.model

import kotlinx.serialization.Serializable

/** Backend body: the sign-in request of a store purchase. */
@Serializable
class PlayPurchaseSignInRequest
