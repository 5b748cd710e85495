/*
 * Drives the professional-info step of account opening: it loads the list of occupations, tracks
 * the user's chosen occupation and saves that choice along with the optional company name and
 * business address. The occupation list comes from a local cache when one is available and
 * otherwise from a remote call, which also fills the cache. Saving matches the chosen name against
 * the list and stores the occupation fields. It then either looks up the postal code (CEP) for a
 * business address or clears the address, and both paths end in one remote save of the whole
 * process. Employed/Unemployed events follow the selected occupation name, and a Saved event marks
 * success.
 */
package com.allato.rci.rciinvestidor.ui.open_account.professional_info

import androidx.lifecycle.MutableLiveData

import app.core.AccountListProvider
import app.core.Address
import app.core.AddressRemover
import app.core.BaseViewModel
import app.core.CepConsultRequest
import app.core.CepConsultUseCase
import app.core.CepSearchUseCase
import app.core.CodeSubmitUseCase
import app.core.CustomerRegistration
import app.core.EmployListUseCase
import app.core.GetOccupationsUseCase
import app.core.ListRepositoryReader
import app.core.LocalDataCleaner
import app.core.Occupation
import app.core.OccupationItem
import app.core.OpenAccountInfo
import app.core.OpenAccountProvider
import app.core.SaveEmploymentUseCase
import app.core.SaveUserOpenAccountProcessUseCase
import app.core.SaveUserUseCase
import app.core.SetCompanyUseCase
import app.core.SaveHasBusinessAddressUseCase
import io.reactivex.Scheduler

class OpenAccountProfessionalInfoViewModel(
    private val getOccupations: GetOccupationsUseCase,
    private val getUserProcess: OpenAccountProvider,
    private val saveUserOpenAccountProcess: SaveUserOpenAccountProcessUseCase,
    private val saveHasBusinessAddress: SaveHasBusinessAddressUseCase,
    private val saveOccupationEmploy: SaveEmploymentUseCase,
    private val saveOccupationCode: CodeSubmitUseCase,
    private val saveOccupationCompany: SetCompanyUseCase,
    private val saveUserOnProcess: SaveUserUseCase,
    private val clearUserBusinessAddress: LocalDataCleaner,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val cepConsult: CepConsultUseCase,
    private val saveBusinessCep: CepSearchUseCase,
    private val saveBusinessAddress: AddressRemover,
    private val saveEmployList: EmployListUseCase,
    private val getEmployList: AccountListProvider,
    private val getListOfUnemployedOccupations: ListRepositoryReader,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountProfessionalInfoViewModel.State, OpenAccountProfessionalInfoViewModel.ProfessionalInfoEvent>() {

    /**
     * The list that findOccupation searches, filled from the cache or from the remote load.
     */
    private val occupationsLiveData = MutableLiveData<List<OccupationItem>>()
    private val selectedOccupation = MutableLiveData<Occupation>()
    /**
     * Set only by updateOccupationState, from the unemployed-occupations list.
     */
    private var employed = true

    /**
     * loadUserOccupation runs first, so an Employed or Unemployed event is emitted before any
     * occupation list has loaded.
     */
    init {
        loadUserOccupation()
        loadOccupations()
    }

    data class State(val loading: Boolean = false, val error: Throwable? = null)

    abstract class ProfessionalInfoEvent {
        class Saved : ProfessionalInfoEvent() {
            companion object {
                val instance = Saved()
            }
        }

        class Employed : ProfessionalInfoEvent() {
            companion object {
                val instance = Employed()
            }
        }

        class Unemployed : ProfessionalInfoEvent() {
            companion object {
                val instance = Unemployed()
            }
        }
    }

    fun getOccupationsLiveData(): MutableLiveData<List<OccupationItem>> = occupationsLiveData

    fun getSelectedOccupation(): MutableLiveData<Occupation> = selectedOccupation

    fun isEmployed(): Boolean = employed

    // Fetches the occupations remotely only when no cached list is available
    fun loadOccupations() {
        // A null cache counts as empty, so a missing cache and an empty one both lead to the
        // remote load.
        val list = getEmployList.getList() ?: emptyList()
        if (list.isNotEmpty()) {
            occupationsLiveData.setValue(getEmployList.getList())
        } else {
            // A null remote result is ignored and leaves the LiveData unchanged, and errors only
            // set State.error.
            val disposable = getOccupations.load(
                getUserProcessAuthToken.getAccountId()
            )
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                    { occupations ->
                        if (occupations != null) {
                            setOccupations(occupations)
                        }
                    },
                    { error ->
                        showError(error)
                    })
            addDisposable(disposable)
        }
    }

    fun findOccupation(occupation: String): OccupationItem? {
        // Falls back to the cached list when the remote one has not arrived; with neither, nothing
        // matches. The name match is exact and case-sensitive, and the first
        // match wins.
        if (occupationsLiveData.value == null) occupationsLiveData.setValue(getEmployList.getList())
        occupationsLiveData.value?.forEach {
            if (it.name == occupation) return it
        }

        return null
    }

    /**
     * With no person or occupation in the stored process, a blank Occupation is used so that later
     * field writes have a target.
     */
    fun loadUserOccupation() {
        selectedOccupation.setValue(
            (getUserProcess.getProcess().person?.occupation) ?: Occupation()
        )
        updateOccupationState()
    }

    private fun showError(throwable: Throwable) {
        setState((getCurrentState() as State).copy(error = throwable))
    }

    private fun setOccupations(occupations: List<OccupationItem>) {
        saveEmployList.saveEmployList(ArrayList(occupations))
        occupationsLiveData.setValue(occupations)
    }

    /**
     * The local business address is always cleared first. An unknown occupation name then only
     * stops loading and reloads the list, with nothing saved. A CEP is looked up only when the
     * address is wanted and the CEP is non-empty, so wantDeclareBusinessAddress=true with cep=""
     * takes the clearing branch.
     */
    fun saveProfessionalInfo(
        employ: String,
        company: String?,
        wantDeclareBusinessAddress: Boolean,
        cep: String?
    ) {
        showLoading()
        clearUserBusinessAddress.clearLocalData()
        val occupation = findOccupation(employ)
        if (occupation != null) {
            saveHasBusinessAddress.setFlag(wantDeclareBusinessAddress)
            saveOccupationEmploy.saveEmployment(occupation.name)
            saveOccupationCode.submitCode(occupation.code)
            // A null company skips this write, so any company stored earlier is kept.
            company?.let { saveOccupationCompany.setCompany(it) }
            if (wantDeclareBusinessAddress
                && cep != null
                && cep.isNotEmpty()
            ) {
                searchCep(cep)
            } else {
                clearCompanyAddress()
                saveUser()
            }
        } else {
            hideLoading()
            loadOccupations()
        }
    }

    private fun saveUser() {
        val userProcess = getUserProcess.getProcess()
        // A null token is replaced before the process is sent.
        if (userProcess.token == null) {
            userProcess.token = ""
        }
        val disposable = saveUserOpenAccountProcess
            .execute(userProcess)
            .subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { user -> handleUserSaved(user) },
                { error -> handleSaveError(error) })
        addDisposable(disposable)
    }

    /**
     * Fields of the current Occupation object are changed in place without setting a new value, so
     * observers of selectedOccupation are not notified. Only the Employed or Unemployed event
     * signals the change. With no current value the fields stay unchanged, but the state is still
     * recomputed.
     */
    fun selectOccupation(occupation: OccupationItem) {
        selectedOccupation.value?.occupationName = occupation.name
        selectedOccupation.value?.occupationCode = occupation.code
        updateOccupationState()
    }

    private fun handleUserSaved(user: CustomerRegistration?) {
        saveUserOnProcess.invoke(user!!)
        hideLoading()
        getEventSubject().setValue(ProfessionalInfoEvent.Saved.instance)
    }

    /**
     * Only the in-memory copy is cleared, and a null companyAddress makes every line a no-op.
     */
    private fun clearCompanyAddress() {
        selectedOccupation.value?.companyAddress?.adjunct = null
        selectedOccupation.value?.companyAddress?.city = null
        selectedOccupation.value?.companyAddress?.cityCode = null
        selectedOccupation.value?.companyAddress?.neighborhood = null
        selectedOccupation.value?.companyAddress?.state = null
        selectedOccupation.value?.companyAddress?.street = null
        selectedOccupation.value?.companyAddress?.zipCode = null
        selectedOccupation.value?.companyAddress?.number = null
    }

    /**
     * The CEP is stored before the lookup so it is kept even if the lookup fails. On failure the
     * local address is cleared, the CEP is written again and the user is still saved.
     */
    private fun searchCep(cep: String) {
        saveCep(cep)
        val disposable = cepConsult
            .fetch(
                CepConsultRequest(
                    getUserProcessAuthToken.getAccountId(),
                    cep
                )
            ).subscribeOn(ioScheduler)
            .observeOn(uiScheduler)
            .subscribe(
                { companyAddress -> handleCepResult(cep, companyAddress) },
                {
                    clearBusinessAddress()
                    saveCep(cep)
                    saveUser()
                })
        addDisposable(disposable)
    }

    /**
     * The business-address flag becomes true whatever the result. A result with a city is stored
     * as the address; otherwise only the CEP is kept. Either way the process is then saved.
     */
    private fun handleCepResult(
        businessAddressCep: String,
        companyAddress: Address?
    ) {
        saveHasBusinessAddress.setFlag(true)

        if (companyAddress?.city != null) {
            saveBusinessAddressLocally(companyAddress)
        } else {
            clearBusinessAddress()
            saveCep(businessAddressCep)
        }
        saveUser()
    }

    private fun saveBusinessAddressLocally(companyAddress: Address) {
        saveBusinessAddress.removeAddress(companyAddress)
    }

    // Occupations listed as unemployed switch the screen to its unemployed mode
    private fun updateOccupationState() {
        // The match ignores case, so "student" matches "STUDENT". Each list element is cast to
        // String, and a selection with no name matches nothing, which counts as employed.
        val hasValueInList = getListOfUnemployedOccupations.getTasks()
            .any {
                selectedOccupation.value?.occupationName?.compareTo(it as String, true) == 0
            }
        if (hasValueInList) {
            getEventSubject().setValue(ProfessionalInfoEvent.Unemployed.instance)
            employed = false
        } else {
            getEventSubject().setValue(ProfessionalInfoEvent.Employed.instance)
            employed = true
        }
    }

    /**
     * The error is set before loading is lowered, so the two updates are separate state changes.
     */
    private fun handleSaveError(error: Throwable) {
        setState((getCurrentState() as State).copy(error = error))
        hideLoading()
    }

    private fun saveCep(cep: String) {
        saveBusinessCep.search(cep)
    }

    private fun showLoading() {
        setState((getCurrentState() as State).copy(loading = true))
    }

    private fun clearBusinessAddress() {
        clearUserBusinessAddress.clearLocalData()
    }

    private fun hideLoading() {
        setState((getCurrentState() as State).copy(loading = false))
    }

    override fun getInitialState(): State {
        return State()
    }
}
