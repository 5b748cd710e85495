/*
 * Returns the investments held by the local dashboard source, via the repository.
 */
package app.core

class GetInvestmentsUseCase(private val repository: DashboardRepository) {

    operator fun invoke() = repository.getInvestments()
}
