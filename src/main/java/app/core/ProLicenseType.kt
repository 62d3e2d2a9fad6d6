/*
 * Lists the licence kinds, written in serialized form as lifetime and yearly under a fixed serial
 * name for the enum.
 */
package app.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The kinds of pro licence. */
@Serializable
@SerialName("dralalio.launcher.backend.purchase.stripe.model.ProLicenseType")
enum class ProLicenseType {
    @SerialName("lifetime") LIFETIME,
    @SerialName("yearly") YEARLY,
}
