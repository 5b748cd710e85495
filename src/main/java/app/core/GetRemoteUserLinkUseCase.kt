package app.core

import io.reactivex.schedulers.Schedulers

/**
 * Fetches the user's identifier link (the URL carrying the user code) and reports it to the
 * callback, off the main thread.
 */
class GetRemoteUserLinkUseCase(
    private val restApi: InvestorApi,
    private val getAuthToken: AuthTokenProvider
) {

    interface Callback {
        fun onSuccess(responseBody: UserCodeResponseBody)
        fun onError(error: Throwable)
    }

    fun execute(callback: Callback) {
        restApi.getIdentifier(getAuthToken.getAuthToken() ?: "")
            .subscribeOn(Schedulers.io())
            .subscribe({ callback.onSuccess(it) }, { callback.onError(it) })
    }
}
