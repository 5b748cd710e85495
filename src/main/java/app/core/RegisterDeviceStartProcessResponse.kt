/*
 * Parcelable start-of-registration result; the cpf backing field is marked JVM transient.
 */
package app.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterDeviceStartProcessResponse(
    val email: String,
    val transactionId: String,
    @Transient
    var cpf: String
): Parcelable
