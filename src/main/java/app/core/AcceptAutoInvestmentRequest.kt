/*
 * Carries an accept flag plus a token whose backing field is marked transient.
 */
package app.core

import kotlin.jvm.Transient

data class AcceptAutoInvestmentRequest(
    @Transient val token: String?,
    val accept: Boolean
)
