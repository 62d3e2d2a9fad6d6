package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Backend body: one price of a licence. */
@Serializable
class PriceEntry
