/*
 * Validates a dealership code and reports the result to a listener. start stores the code, the
 * listener and the current authorization token, then subscribes to a request built from the token
 * and code. The request runs on the IO scheduler, and its result or error is delivered on the UI
 * scheduler. The subscription is kept in a composite disposable.
 */
package app.core

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable

class DealershipPresenter(
    private val authManager: AuthManager,
    private val repository: VehicleInvestmentRepository,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) {
    private val disposables = CompositeDisposable()
    private lateinit var mDealershipCode: String
    private lateinit var mToken: String
    private lateinit var mListener: Listener

    /**
     * Must be called before anything reads the lateinit fields. The fields are set before
     * subscribing because the request body is built from them.
     */
    fun start(dealershipCode: String, listener: Listener) {
        mDealershipCode = dealershipCode
        mListener = listener
        mToken = authManager.authorization

        subscribeToRegistration()
    }

    private fun subscribeToRegistration() {
        disposables.add(
            repository.fetchWithParams(ValidateDealershipCodeRequestBody(mToken, mDealershipCode))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { codeValidation ->
                        if (codeValidation != null) mListener.onSuccess(codeValidation)
                    },
                    { throwable ->
                        if (throwable != null) mListener.onError(throwable)
                    }
                )
        )
    }

    interface Listener {
        fun onSuccess(response: RegistrationResponse)
        fun onError(throwable: Throwable)
    }
}
