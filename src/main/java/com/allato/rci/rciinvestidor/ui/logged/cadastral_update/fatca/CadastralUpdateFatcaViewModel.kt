/*
 * Reads the stored FATCA flag into fatcaSelected when the view model is created and derives
 * fatcaLabel from it. updateLabel reads the flag's current value, so the flag must be set before
 * updateLabel is called, as loadFatca does.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.fatca

import androidx.lifecycle.MutableLiveData

import app.core.BaseViewModel
import app.core.GetLocalCadastralDataFATCAUseCase

class CadastralUpdateFatcaViewModel(
    private val getLocalCadastralDataFATCA: GetLocalCadastralDataFATCAUseCase
) : BaseViewModel<CadastralUpdateFatcaViewModel.State, Any>() {

    val fatcaSelected = MutableLiveData<Boolean>()

    val fatcaLabel = MutableLiveData<String>()

    override fun getInitialState() = State()

    /**
     * This init comes after the MutableLiveData declarations, so both exist when loadFatca writes them.
     */
    init {
        loadFatca()
    }

    /**
     * For example, a selected value of true gives "Sim" and false gives "Não".
     */
    fun updateLabel() {
        if (fatcaSelected.value!!) {
            fatcaLabel.value = "Sim"
        } else {
            fatcaLabel.value = "Não"
        }
    }


    /**
     * Calling this again reloads the flag and refreshes the label.
     */
    fun loadFatca() {
        fatcaSelected.value = getLocalCadastralDataFATCA()
        updateLabel()
    }

    /**
     * Neither field is changed by this class.
     */
    data class State(
        val isContinueButtonEnabled: Boolean = false,
        val showFatcaWorningDialog: Boolean = false
    )

}
