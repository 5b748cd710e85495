/*
 * Stores the given suitability status in the user session when invoked.
 */
package app.core

class SuitabilityStatusUseCase(private val repository: UserSession) {

    operator fun invoke(suitabilityStatus: SuitabilityStatus) {
        repository.setSuitabilityStatus(suitabilityStatus)
    }
}
