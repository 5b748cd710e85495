package com.allato.rci.rciinvestidor.ui.logged.easy_car.define_program.select_brand

import app.core.BaseViewModel
import javax.inject.Inject

/**
 * Carries no data of its own; the screen only reacts to the NextStep and BackStep events.
 */
class DefineBrandProgramViewModel @Inject constructor() : BaseViewModel<DefineBrandProgramViewModel.State, DefineBrandProgramViewModel.Event>() {

	fun goNext() {
		getEventSubject().setValue(Event.NextStep)
	}

	fun goBack() {
		getEventSubject().setValue(Event.BackStep)
	}

	override fun initialState(): State {
		return State()
	}

	sealed class Event {
		object NextStep : Event()
		object BackStep : Event()
	}

	data class State(
		val error: Throwable? = null,
	)
}
