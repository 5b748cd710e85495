package com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.faq

import app.core.BaseViewModel
import javax.inject.Inject

class EasyCarFaqViewModel  @Inject constructor(
) : BaseViewModel<EasyCarFaqViewModel.State, Any>() {

    /**
     * The only state is an optional error, and the initial state has none.
     */
    data class State(val error: Throwable? = null)

    override fun getInitialState() = State()
}
