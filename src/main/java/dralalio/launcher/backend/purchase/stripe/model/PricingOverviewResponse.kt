package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Backend body: the licence prices. */
@Serializable
class PricingOverviewResponse
