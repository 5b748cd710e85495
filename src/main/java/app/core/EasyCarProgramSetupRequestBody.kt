/*
 * Request body for easy car setup; token is @Transient, so serializers honoring transient fields
 * skip it.
 */
package app.core

data class EasyCarProgramSetupRequestBody(
    @Transient val token: String,
    val sellerCode: String,
    val modelId: Long,
    val months: Int
)
