/*
 * Pairs a token with a customer registration. The token's backing field is JVM-transient.
 */
package app.core

data class SaveCadastralProcessRequest(
    @Transient
    val token: String,
    val userProcess: CustomerRegistration
)
