/*
 * Keeps a State with an error slot and a registrationFlow flag, which callers set through
 * setRegistrationFlow.
 */
package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.program_rules

import app.core.BaseViewModel
import javax.inject.Inject

class EasyCarProgramRulesViewModel @Inject constructor() : BaseViewModel<EasyCarProgramRulesViewModel.State, Any>() {

    data class State(val error: Throwable? = null, val registrationFlow: Boolean = false)

    override fun getInitialState(): State {
        return State()
    }

    fun setRegistrationFlow(isRegistrationFlow: Boolean) {
        val oldState = getCurrentState() as State
        // copy keeps error as it is and replaces only the flag; setState then publishes the new
        // State.
        val newState = oldState.copy(registrationFlow = isRegistrationFlow)
        setState(newState)
    }


    fun onStart() {

    }
}
