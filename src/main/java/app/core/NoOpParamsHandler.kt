/*
 * Keeps the last params passed to saveParams in memory and returns an already completed
 * Completable, with no I/O.
 */
package app.core

import io.reactivex.Completable

class NoOpParamsHandler : AccountSource {
    private val pendingItems = ArrayList<Any>()
    private val completedItems = ArrayList<Any>()

    var params: EasyCarUserStatusResponseBody? = null

    override fun saveParams(params: EasyCarUserStatusResponseBody): Completable {
        this.params = params
        return Completable.complete()
    }
}
