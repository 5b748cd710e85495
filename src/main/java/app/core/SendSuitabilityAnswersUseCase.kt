/*
 * Submits the suitability answers and returns the investor profile Single, and null answers throw
 * NullPointerException.
 */
package app.core

import io.reactivex.Single

class SendSuitabilityAnswersUseCase(
    private val repository: SuitabilityRepository
) : SingleUseCase() {

    fun load(
        answers: SuitabilityAnswersRequest?
    ): Single<InvestorProfile> = repository.submitSuitability(answers!!)

}
