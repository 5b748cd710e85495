/*
 * Email payload; @Transient authToken is skipped by serializers that honor transient fields.
 */
package app.core

data class SendEmailRequest(
    @Transient val authToken: String?,
    val message: String
)
