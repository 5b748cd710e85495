package app.core

import io.reactivex.Completable

class NoOpParamsHandler : UserDataWrapper {
    private val pendingItems = ArrayList<Any>()
    private val completedItems = ArrayList<Any>()

    var params: UserStatusResponseBody? = null

    /**
     * Keeps only the latest params in memory and completes immediately.
     */
    override fun save(params: UserStatusResponseBody): Completable {
        this.params = params
        return Completable.complete()
    }
}
