/*
 * Holds state for the redeem-goal confirmation screen: only an optional error, which starts null,
 * with untyped events.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.redeem.confirmation

import app.core.BaseViewModel
import javax.inject.Inject

class RedeemGoalConfirmationViewModel @Inject constructor(
) : BaseViewModel<RedeemGoalConfirmationViewModel.State, Any>() {

    data class State(
        val error: Throwable? = null
    )

    override fun getInitialState() = State()
}
