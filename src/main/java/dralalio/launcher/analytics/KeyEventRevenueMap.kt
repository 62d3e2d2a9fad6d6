package dralalio.launcher.analytics

import kotlinx.serialization.Serializable

/** Revenue values by key event, stored as JSON under "key_event_revenue_values". */
@Serializable
data class KeyEventRevenueMap(val values: Map<String, Double> = emptyMap())
