package app.core

import io.reactivex.Completable

class ItemDeleteUseCase(private val repository: InvestmentRepository3) : UseCase<Int>() {
    /**
     * Nothing is deleted until the returned Completable is subscribed.
     */
    override fun execute(id: Int): Completable = repository.deleteItem(id)
}
