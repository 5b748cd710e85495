/*
 * Carries a code and a token; the token field is transient, so serializers honoring that are
 * expected to leave it out.
 */
package app.core

data class ValidateDealershipCodeRequestBody(
    @Transient
    val token: String,
    val code: String
)
