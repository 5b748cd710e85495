/*
 * Request body holding a promotional code; the token backing field is marked transient.
 */
package app.core

data class RegisterPromotionalCodeRequest(
    @Transient val token: String,
    val promotionalCode: String,
)
