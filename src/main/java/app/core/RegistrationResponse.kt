/*
 * Carries a nullable status and a found flag as an immutable data class.
 */
package app.core

/**
 * Resposta à validação de código
 */
data class RegistrationResponse(
    val status: String?,
    val found: Boolean
) {
    override fun toString(): String {
        // A null status prints as the text null.
        return "EasyCarDealershipCodeValidationResponse(status=$status, found=$found)"
    }
}
