package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Backend body: the request for the licence prices. */
@Serializable
class PricingOverviewRequest
