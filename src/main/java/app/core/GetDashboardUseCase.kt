/*
 * Passes a dashboard request to the repository; a null request throws at the call itself, before
 * any Single exists.
 */
package app.core

import io.reactivex.Single

class GetDashboardUseCase(private val repository: DashboardRepository) : SingleUseCase() {

    fun fetchDashboard(request: DashboardRequest?): Single<Dashboard> {
        return repository.getDashboard(request!!)
    }
}
