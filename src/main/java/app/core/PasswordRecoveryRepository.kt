/*
 * Passes CPF lookups and recovery-validation requests straight to the data source, adding no logic
 * or state.
 */
package app.core

class PasswordRecoveryRepository(
    private val dataSource: RecoverPasswordDataSource,
) {
    fun findByCpf(cpf: String) =
        dataSource.recoverPasswordByCpf(cpf)

    fun validateRecoverPassword(
        recoverPasswordValidationRequest: RecoverPasswordValidationRequest
    ) = dataSource.recoverPassword(recoverPasswordValidationRequest)
}
