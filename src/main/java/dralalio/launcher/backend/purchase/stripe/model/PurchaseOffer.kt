package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Backend body: one purchasable licence, by its offer id. */
@Serializable
class PurchaseOffer(val id: String = "")
