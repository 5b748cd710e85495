/*
 * Saves the CPF string through CadastralRepository.saveCpf and returns that call's Completable
 * unchanged.
 */
package app.core

import io.reactivex.Completable

class SaveUserCpfUseCase(private val repository: CadastralRepository) : UseCase() {

    fun buildUseCaseCompletable(params: String): Completable {
        return repository.saveCpf(params)
    }
}
