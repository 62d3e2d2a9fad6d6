package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Backend body: the request to buy a licence. */
@Serializable
class PurchaseRequest
