package app.core

import io.reactivex.Single

class RepositoryLoader(
    private val repository: SuitabilityRepository
) : SingleUseCase() {

    /**
     * A null answers argument throws NullPointerException here before anything is submitted.
     */
    fun load(
        answers: SuitabilityAnswersRequest?
    ): Single<SuitabilityResponse> = repository.submitSuitability(answers!!)

}
