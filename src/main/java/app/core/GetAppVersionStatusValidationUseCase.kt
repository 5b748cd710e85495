package app.core

import io.reactivex.Single

class GetAppVersionStatusValidationUseCase(private val repository: PendingListUseCase) : SingleUseCase() {

    /**
     * The value argument is ignored; every call loads the same version status.
     */
    fun fetchItems(value: String?): Single<AppVersionStatusResponse> {
        return repository.loadPending()
    }
}
