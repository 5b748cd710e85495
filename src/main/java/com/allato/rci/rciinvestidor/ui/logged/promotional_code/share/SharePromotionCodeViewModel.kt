/*
 * Fetches the signed-in user's promotional code and turns the outcome into three outputs: a
 * loading/error State, one-shot Commands, and the first returned code in a LiveData. The auth
 * token is read once at construction. Each loadPromotionalCode call sets loading, runs the use
 * case on ioScheduler and handles the result on uiScheduler. An HTTP failure whose message
 * mentions 400 is parsed as ErrorInfo. Error code 133 becomes OpenTermAcceptance, any other parsed
 * error becomes ShowError, and the remaining failures are stored in State.error.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code.share

import androidx.lifecycle.MutableLiveData

import app.core.AuthTokenProvider
import app.core.BaseViewModel
import app.core.ErrorInfo
import app.core.GetMyPromotionalCodeUseCase
import app.core.PromotionalCode
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Scheduler
import retrofit2.HttpException

class SharePromotionCodeViewModel(
        private val getAuthToken: AuthTokenProvider,
        private val getMyPromotionalCode: GetMyPromotionalCodeUseCase,
        private val ioScheduler: Scheduler,
        private val uiScheduler: Scheduler
) : BaseViewModel<SharePromotionCodeViewModel.State, SharePromotionCodeViewModel.Command>() {

    private val commandData = MutableLiveData<Any>()
    /**
     * Set only by loadToken in init, so a token issued later is not picked up by this instance.
     */
    private var token: String? = null
    private val promotionalCodeData = MutableLiveData<PromotionalCode>()

    val promotionalCode: MutableLiveData<PromotionalCode>
        get() {
            return promotionalCodeData
        }

    init {
        loadToken()
    }

    fun loadPromotionalCode() {
        showLoading()
        // A missing token is replaced by an empty string, so the use case is still called rather
        // than skipped.
        if (token == null) {
            token = ""
        }
        addDisposable(
                getMyPromotionalCode.execute(token!!)
                        .subscribeOn(ioScheduler)
                        .observeOn(uiScheduler)
                        .subscribe(
                                { promotionalCodes -> handleSuccess(promotionalCodes) },
                                { throwable -> throwable?.let { handleError(it) } }
                        )
        )
    }

    private fun handleError(throwable: Throwable) {
        // The 400 check is a substring match on the exception message, so any message containing
        // "400" takes this branch.
        if (throwable is HttpException && throwable.localizedMessage?.contains("400", ignoreCase = true) == true) {
            val gsonElement = JsonParser().parse((throwable as HttpException).response()?.errorBody()?.string())
            val errorInfo = Gson().fromJson(
                    gsonElement,
                    ErrorInfo::class.java
            )
            // In the 133 branch loading is not cleared here; the activity reloads once term
            // acceptance returns OK.
            errorInfo?.let {
                // Code 133 means the promotional code terms still have to be accepted
                if (it.code == 133L) {
                    getEventSubject().value = Command.OpenTermAcceptance
                } else {
                    getEventSubject().value = Command.ShowError(it.message)
                    setState(getCurrentState().copy(loading = false))
                }
            }
            // This replaces the whole State rather than copying it, so any earlier fields are
            // reset to defaults.
            if (errorInfo == null) {
                setState(State(loading = false, error = throwable))
            }
        } else {
            setState(
                    State(
                            loading = false,
                            error = throwable
                    )
            )
        }
    }

    private fun handleSuccess(promotionalCodes: ArrayList<PromotionalCode>?) {
        // Loading is cleared even when the list is null or empty.
        setState(
                getCurrentState().copy(
                        loading = false
                )
        )
        // Only the first code is published; a null or empty list leaves the previous value in
        // promotionalCodeData.
        if (promotionalCodes?.isNotEmpty() == true && promotionalCodes[0] != null)
            promotionalCodeData.value = promotionalCodes[0]
    }

    private fun loadToken() {
        token = getAuthToken.getAuthToken()
    }

    private fun showLoading() {
        setState(
                getCurrentState().copy(
                        loading = true
                )
        )
    }

    override fun getInitialState(): State {
        return State()
    }

    sealed class Command {
        object OpenTermAcceptance : Command()
        class ShowError(val message: String) : Command()
    }

    /**
     * Rendered field by field by the activity; error holds the throwable from the last failed
     * load, if any.
     */
    data class State(
            val loading: Boolean = false,
            val error: Throwable? = null
    )
}
