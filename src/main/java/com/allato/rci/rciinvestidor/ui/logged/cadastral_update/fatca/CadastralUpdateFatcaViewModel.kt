package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.fatca

import app.BaseViewModel
import app.core.IsLoggedInUseCase
import app.LiveValue

class CadastralUpdateFatcaViewModel(
    private val getLocalCadastralDataFATCA: IsLoggedInUseCase
) : BaseViewModel<CadastralUpdateFatcaViewModel.State>() {

    val fatcaSelected = LiveValue<Boolean>()

    val fatcaLabel = LiveValue<String>()

    override fun getInitialState() = State()

    /**
     * This init comes after the LiveValue declarations, so both exist when loadFatca writes them.
     */
    init {
        loadFatca()
    }

    /**
     * fatcaSelected must be set first, or the !! throws; loadFatca sets it before calling this.
     */
    fun updateLabel() {
        if (fatcaSelected.value!!) {
            fatcaLabel.value = "Sim"
        } else {
            fatcaLabel.value = "Não"
        }
    }


    fun loadFatca() {
        fatcaSelected.value = getLocalCadastralDataFATCA()
        updateLabel()
    }

    data class State(
        val isContinueButtonEnabled: Boolean = false,
        val showFatcaWorningDialog: Boolean = false
    )

}
