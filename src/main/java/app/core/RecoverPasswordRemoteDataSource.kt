/*
 * Password recovery over the API: one call submits a validation request, the other asks by CPF,
 * and both delegate directly.
 */
package app.core

import io.reactivex.Completable

class RecoverPasswordRemoteDataSource(private val restApi: InvestorApi) : RecoverPasswordDataSource {

	override fun recoverPassword(recoverPasswordValidationRequest: RecoverPasswordValidationRequest): Completable =
			restApi.recoverPassword(recoverPasswordValidationRequest)

	override fun recoverPasswordByCpf(cpf: String) = restApi.forgotPassword(cpf)
}
