/*
 * Immutable request payload holding a token, a model version id and an integer deadline.
 */
package app.core

data class GiftsPathRequestBody(
    val token: String,
    val modelVersionId: Long,
    val deadline: Int
)
