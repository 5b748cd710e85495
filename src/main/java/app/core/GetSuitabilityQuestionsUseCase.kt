/*
 * load forwards the token, possibly null, to loadSuitabilityStatus and returns its result.
 */
package app.core

class GetSuitabilityQuestionsUseCase(private val repository: SuitabilityRepository) : SingleUseCase() {
    fun load(token: String?) = repository.loadSuitabilityStatus(token)
}
