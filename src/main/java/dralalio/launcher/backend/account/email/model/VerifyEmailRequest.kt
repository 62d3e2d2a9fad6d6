package dralalio.launcher.backend.account.email.model

import kotlinx.serialization.Serializable

/** Backend body: the request that verifies an e-mail address. */
@Serializable
class VerifyEmailRequest
