package app.core

import io.reactivex.Maybe

class ItemLookup(private val repository: CepRepository) : BaseUseCase2() {

    fun lookup(token: String?): Maybe<*> {
        // token!! throws NullPointerException on a null token before the repository is called.
        return repository.findByToken(token!!)
    }
}
