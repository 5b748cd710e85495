/*
 * Data holder with one nullable url field; equality and copy come from the data class.
 */
package app.core

data class UserCodeResponseBody(
    val url: String?
)
