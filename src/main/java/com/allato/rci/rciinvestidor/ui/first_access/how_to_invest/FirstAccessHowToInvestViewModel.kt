/*
 * Holds a screen state with loading and error fields, both at defaults; it declares no navigation
 * events of its own.
 */
package com.allato.rci.rciinvestidor.ui.first_access.how_to_invest

import app.core.BaseViewModel
import javax.inject.Inject

class FirstAccessHowToInvestViewModel @Inject constructor() : BaseViewModel<FirstAccessHowToInvestViewModel.State, Any>() {

    override fun getInitialState() = State()

    data class State(
        val loading: Boolean = false,
        val error: Throwable? = null
    )
}
