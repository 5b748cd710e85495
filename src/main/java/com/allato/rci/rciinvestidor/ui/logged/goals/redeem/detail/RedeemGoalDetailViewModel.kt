/*
 * Holds state for the redeem-goal detail screen: one optional error, null at start, with untyped
 * events.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.redeem.detail

import app.core.BaseViewModel
import javax.inject.Inject

class RedeemGoalDetailViewModel @Inject constructor(
) : BaseViewModel<RedeemGoalDetailViewModel.State, Any>() {

    data class State(
        val error: Throwable? = null
    )

    override fun getInitialState() = State()
}
