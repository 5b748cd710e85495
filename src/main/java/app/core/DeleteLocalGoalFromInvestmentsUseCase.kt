/*
 * buildUseCaseCompletable passes the id to the dashboard repository's updateStatus and returns
 * that Completable unchanged.
 */
package app.core

import io.reactivex.Completable

class DeleteLocalGoalFromInvestmentsUseCase(private val repository: DashboardRepository) : UseCase() {

    fun buildUseCaseCompletable(id: Int): Completable {
        return repository.updateStatus(id)
    }
}
