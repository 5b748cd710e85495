/*
 * Holds three boolean registration flags; toString prints them under a different class name than
 * this one.
 */
package app.core

data class RegistrationStatus(
    val documentStatus: Boolean,
    val investmentStatus: Boolean,
    val cpfSituationStatus: Boolean
) {

    override fun toString(): String =
        "EasyCarRegistrationStatusResponseBody(documentStatus=$documentStatus, investmentStatus=$investmentStatus, cpfSituationStatus=$cpfSituationStatus)"
}
