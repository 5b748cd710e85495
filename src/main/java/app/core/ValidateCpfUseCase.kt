/*
 * Looks up the CPF through PasswordRecoveryRepository.findByCpf, and a null cpf throws
 * NullPointerException.
 */
package app.core

class ValidateCpfUseCase(
    private val repository: PasswordRecoveryRepository
) : SingleUseCase() {

    fun fetch(cpf: String?) = repository.findByCpf(cpf!!)

}
