/*
 * Drives a multi-screen cadastral update flow. It loads the user's registration data at
 * construction, and each time a screen becomes visible it pushes the next Step onto the base
 * class's event subject, choosing between branches from local flags and use-case answers. Loading
 * and errors live in State, while Step values act as one-off navigation events. setUpdateNeeded
 * must run before the data arrives, because onPersonDataReceived emits whatever first step is
 * stored at that moment. setHasNewAddress must run before the address screen appears for its flag
 * to count.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update

import androidx.fragment.app.Fragment
import app.core.AuthTokenProvider
import app.core.GetLocalCadastralDataIsUnemployedUseCase
import app.core.BaseViewModel
import app.core.CadastralAddressFragment
import app.core.CadastralEmailFragment
import app.core.CadastralUpdateDocumentFragment
import app.core.CadastralUpdateEmploymentFragment
import app.core.CadastralUpdateFragment
import app.core.CadastralUpdateEndProcessFragment
import app.core.CadastralUpdateNewAddressFragment
import app.core.CadastralUpdateNewCellphoneConfirmationFragment
import app.core.CadastralUpdatePhoneFragment
import app.core.CadastralUpdatePpeFragment
import app.core.CadastralUpdateProfessionFragment
import app.core.CadastralUpdateSmsFragment
import app.core.ContactType
import app.core.CustomerRegistration
import app.core.ChangedCellphoneAndDocumentUseCase
import app.core.GetSummaryUseCase
import app.core.ClearLocalCadastralDataProcessUseCase
import app.core.UserHasValidatedNewPhoneUseCase
import app.core.PatrimonyIncomeFragment
import app.core.RepositoryStatus
import app.core.SimulatorNameUseCase
import app.core.UserDataValidator
import io.reactivex.Scheduler

class CadastralUpdateViewModel(
    private val getUserData: SimulatorNameUseCase,
    private val getAuthToken: AuthTokenProvider,
    private val saveLocalUserCadastralDataProcess: UserDataValidator,
    private val hasUserRegisteredNewCellphone: RepositoryStatus,
    private val getLocalCadastralDataIsUnemployed: GetLocalCadastralDataIsUnemployedUseCase,
    private val getLocalCadastralDataFinalRoute: GetSummaryUseCase,
    private val userHasValidatedNewPhone: UserHasValidatedNewPhoneUseCase,
    private val clearLocalCadastralDataProcess: ClearLocalCadastralDataProcessUseCase,
    private val changedCellphoneAndDocument: ChangedCellphoneAndDocumentUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) :
    BaseViewModel<CadastralUpdateViewModel.State, CadastralUpdateViewModel.Step>() {

    /**
     * Loading starts as soon as the view model is built, so the first step normally reaches
     * observers from the data callback.
     */
    init {
        loadUserData()
    }

    /**
     * Null until setUpdateNeeded runs; emitFirstStep emits nothing while it is null.
     */
    private var firstStepView: Step? = null

    /**
     * Read only when CadastralAddressFragment becomes visible, to choose AddressWithNewFlagStep
     * over AddressStep.
     */
    private var hasNewAddress = false

    /**
     * Navigation events sent through the event subject; each is a singleton object, so observers
     * can match by identity.
     */
    sealed class Step {

        object ReviewStep : Step()
        object PhoneValidationStep : Step()
        object ContactStep : Step()
        object EmailStep : Step()
        object DocumentStep : Step()
        object AddressStep : Step()
        object AddressWithNewFlagStep : Step()
        object UnemployedStep : Step()
        object FinalRouteStep : Step()
        object ConfirmationStep : Step()
        object SmsStep : Step()
        object NoneStep : Step()
        object AddressConfirmStep : Step()
        object UpdateNeededStep : Step()
        object CellphoneChangedStep : Step()
        object DocStep : Step()
    }

    /**
     * Screen state: a stored error, which nothing here clears, and a loading flag.
     */
    data class State(
        val error: Throwable? = null,
        val loading: Boolean = false
    )


    /**
     * true starts the flow at UpdateNeededStep and false at ReviewStep; only the stored value
     * changes, and nothing is emitted here.
     */
    fun setUpdateNeeded(isUpdateNeeded: Boolean) {
        firstStepView = if (isUpdateNeeded) {
            Step.UpdateNeededStep

        } else {
            Step.ReviewStep
        }
    }


    fun setHasNewAddress(hasNewAddress: Boolean) {
        this.hasNewAddress = hasNewAddress
    }

    /**
     * Marks the new phone as validated only when the repository status reports a new cellphone;
     * otherwise it does nothing.
     */
    fun checkNewPhoneValidated() {
        if (hasNewCellphone()) {
            userHasValidatedNewPhone.execute()
        }
    }

    /**
     * Maps the stored summary's contact type to a step. For example, a type equal to
     * ContactType.EMAIL.type gives EmailStep, and unmatched types give NoneStep. A null summary or
     * type throws because of the non-null assertion.
     */
    fun getStepForContactType(): Step {
        return when (getLocalCadastralDataFinalRoute.getSummary()?.type!!) {
            ContactType.NONE.type -> Step.NoneStep
            ContactType.DOC.type -> Step.DocStep
            ContactType.EMAIL.type -> Step.EmailStep
            ContactType.SMS.type -> Step.SmsStep
            else -> Step.NoneStep
        }
    }

    override fun getInitialState(): State = State()

    /**
     * Each visible fragment triggers the step that follows it in the flow; fragments not listed
     * here emit nothing.
     */
    fun onFragmentVisible(fragment: Fragment) {
        when (fragment) {
            is CadastralUpdateFragment -> getEventSubject().value = Step.ReviewStep
            is CadastralUpdatePhoneFragment -> {
                // A registered new cellphone needs validation first; otherwise the flow goes
                // straight to contact.
                if (hasNewCellphone()) {
                    getEventSubject().value = Step.PhoneValidationStep
                } else {
                    getEventSubject().value = Step.ContactStep
                }

            }
            is CadastralUpdateNewCellphoneConfirmationFragment -> {
                getEventSubject().value = Step.ContactStep
            }
            is CadastralEmailFragment -> {
                getEventSubject().value = Step.DocumentStep
            }

            is CadastralAddressFragment -> {
                if (hasNewAddress) {
                    getEventSubject().value = Step.AddressWithNewFlagStep
                } else {
                    getEventSubject().value = Step.AddressStep
                }
            }
            is CadastralUpdateNewAddressFragment -> {
                getEventSubject().value = Step.AddressStep
            }

            is CadastralUpdateProfessionFragment -> {
                // When the unemployed check reports not available, the unemployed step comes
                // before the final route; otherwise the final route is emitted directly.
                if (!getLocalCadastralDataIsUnemployed.isAvailable()) {
                    getEventSubject().value = Step.UnemployedStep
                } else {
                    getEventSubject().value = Step.FinalRouteStep
                }
            }
            is CadastralUpdateEmploymentFragment -> {
                getEventSubject().value = Step.FinalRouteStep
            }
            is PatrimonyIncomeFragment -> {
                getEventSubject().value = Step.ConfirmationStep
            }
            is CadastralUpdatePpeFragment -> {
                // The next step after the PPE screen depends on the contact type stored in the
                // summary.
                getEventSubject().value = getStepForContactType()
            }
            is CadastralUpdateSmsFragment -> {
                getEventSubject().value = Step.NoneStep
            }
            is CadastralUpdateDocumentFragment -> {
                getEventSubject().value = Step.NoneStep
            }
            is CadastralUpdateEndProcessFragment -> {
                getEventSubject().value = Step.AddressConfirmStep
            }
        }
    }

    // Emits the initial step only once it has been set
    fun emitFirstStep() {
        firstStepView?.let {
            getEventSubject().value = it
        }
    }

    /**
     * Fetches registration data on ioScheduler and delivers it on uiScheduler. Success goes to
     * onPersonDataReceived and failure to setError, and the subscription is handed to
     * addDisposable.
     */
    fun loadUserData() {
        showLoading()
        val authToken = getAuthToken.getAuthToken()
        val disposable = getUserData.buildObservable(authToken)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe({
                onPersonDataReceived(it)
            }, {
                it?.let { error -> setError(error) }
            })

        addDisposable(disposable)
    }

    /**
     * Clears loading before recording the error, so the stored state ends with loading false and
     * the error set.
     */
    fun setError(throwable: Throwable) {
        hideLoading()
        setState(getCurrentState().copy(error = throwable))

    }

    /**
     * Only non-null data that passes isValid ends loading and emits the first step. Null or
     * invalid data leaves the state untouched, so loading stays on.
     */
    fun onPersonDataReceived(personData: CustomerRegistration?) {
        personData?.let {
            if (saveLocalUserCadastralDataProcess.isValid(it)) {
                hideLoading()
                emitFirstStep()
            }
        }
    }

    /**
     * Emits CellphoneChangedStep only when the use case reports it as enabled.
     */
    fun emitCellphoneChanged() {
        if (changedCellphoneAndDocument.isEnabled()) {
            getEventSubject().value = Step.CellphoneChangedStep
        }

    }

    /**
     * copy keeps the current error, so showing loading does not clear it.
     */
    private fun showLoading() {
        setState(getCurrentState().copy(loading = true))
    }

    private fun hideLoading() {
        setState(getCurrentState().copy(loading = false))

    }


    /**
     * Delegates clearing of the stored process data to the use case.
     */
    fun clearLocalData() {
        clearLocalCadastralDataProcess.hasAccepted()
    }

    /**
     * The new-cellphone flag is read from the repository status's isLoggedIn property and is used
     * by checkNewPhoneValidated and the phone-screen branch.
     */
    fun hasNewCellphone() = hasUserRegisteredNewCellphone.isLoggedIn


}
