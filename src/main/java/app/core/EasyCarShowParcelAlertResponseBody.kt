/*
 * Response holding one status flag for the parcel alert.
 */
package app.core

data class EasyCarShowParcelAlertResponseBody(
    val status: Boolean
)
