package app.core

import io.reactivex.Single

class PendingListUseCase ( private val dataSource: PendingListDataSource) {

    /**
     * Returns fetchAll directly, with no extra mapping or error handling.
     */
    fun loadPending() : Single<AppVersionStatusResponse> {
        return dataSource.fetchAll();
    }

}
