/*
 * Fetches a Term through fetchOpenAccountStatus with the cpf; a null cpf throws
 * NullPointerException.
 */
package app.core

import io.reactivex.Single

class GetLgpdTermUseCase(private val repository: OpenAccountRepository) : SingleUseCase() {

    fun execute(cpf: String?): Single<Term> {
        return repository.fetchOpenAccountStatus(cpf!!)
    }
}
