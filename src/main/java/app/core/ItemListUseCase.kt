package app.core

import io.reactivex.Single

class ItemListUseCase(private val repository: PendingListUseCase) : SingleUseCase<String, List<PendingListWrapper>>() {

    /**
     * The value argument is ignored; every call loads the same pending list.
     */
    override fun fetchItems(value: String?): Single<List<PendingListWrapper>> {
        return repository.loadPending()
    }
}
