package app.core

/**
 * Reads from the locally stored dashboard whether the user accepted the auto-investment term.
 */
class GetAcceptedAutoInvestmentTerm(private val repository: DashboardRepository) {

    fun execute(): Boolean? = repository.getLocalDashboard().autoAppTermStatus
}
