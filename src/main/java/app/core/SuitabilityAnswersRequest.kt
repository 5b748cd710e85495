/*
 * Carries the chosen option ids; the @Transient token is left out by serializers that skip
 * transient fields.
 */
package app.core

data class SuitabilityAnswersRequest(
    @Transient val token: String?,
    val options: ArrayList<Long>
)
