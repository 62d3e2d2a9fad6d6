package dralalio.launcher.backend.purchase.stripe.model

import kotlinx.serialization.Serializable

/** Asks the backend for the prices offered in a country, in a currency. */
@Serializable
data class PricingOverviewRequest(val country: String, val currency: String? = null)
