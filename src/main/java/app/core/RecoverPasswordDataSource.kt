package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Source of the password recovery calls: look the CPF up (starts the SMS step) and validate the
 * SMS token with the new password.
 */
interface RecoverPasswordDataSource {

    fun recoverPassword(recoverPasswordValidationRequest: RecoverPasswordValidationRequest): Completable

    fun recoverPasswordByCpf(cpf: String): Single<TransferRegistrationResult>
}
