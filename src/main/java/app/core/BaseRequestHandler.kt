/*
 * Runs a Single on the IO scheduler and delivers its outcome on the Android main thread: a success
 * value goes with its request tag to onResult, a failure to onError. Both hooks do nothing unless
 * a subclass overrides them, and each subscription joins one shared CompositeDisposable.
 */
package app.core

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

abstract class BaseRequestHandler : RequestHandlerBase() {
    private val disposables = CompositeDisposable()
    private val ioScheduler = Schedulers.io()
    private val mainScheduler = AndroidSchedulers.mainThread()

    open fun <T : Any> execute(single: Single<T>, requestTag: String) {
        disposables.add(
            single
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { response -> response?.let { onResult(it, requestTag) } },
                    { throwable -> throwable?.let { onError(it) } }
                )
        )
    }

    open fun onResult(any: Any, requestTag: String) {}

    open fun onError(error: Throwable) {}
}
