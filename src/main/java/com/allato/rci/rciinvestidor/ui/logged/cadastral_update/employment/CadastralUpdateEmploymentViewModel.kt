/*
 * Fills employmentLiveData from the local employer source when the view model is created.
 * saveEmployment mirrors the new value into the LiveData, stores it through setEmployer and then
 * emits EmploymentSuccess. Neither path changes State.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.employment

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.EmployerUseCase
import app.core.GetLocalCadastralDataEmployerUseCase

class CadastralUpdateEmploymentViewModel(
    private val getLocalCadastralDataEmployer: GetLocalCadastralDataEmployerUseCase,
    private val setLocalCadastralDataEmployer: EmployerUseCase
) : BaseViewModel<CadastralUpdateEmploymentViewModel.State, CadastralUpdateEmploymentViewModel.EmploymentAction>() {

    val employmentLiveData = MutableLiveData<String?>()

    /**
     * Kotlin runs initializers in declaration order, so employmentLiveData already exists when
     * this runs.
     */
    init {
        loadEmployment()
    }

    override fun getInitialState() = State()

    /**
     * The LiveData is updated before the value is stored and the event is sent.
     */
    fun saveEmployment(employment: String) {
        employmentLiveData.value = employment
        setLocalCadastralDataEmployer.setEmployer(employment)
        getEventSubject().value = EmploymentAction.EmploymentSuccess
    }

    private fun loadEmployment() {
        employmentLiveData.value = getLocalCadastralDataEmployer.getEmployer()
    }

    /**
     * Neither field is set anywhere in this class.
     */
    data class State(
        val error: Throwable? = null,
        val loading: Boolean = false
    )

    sealed class EmploymentAction {
        object EmploymentSuccess : EmploymentAction()
    }

}
