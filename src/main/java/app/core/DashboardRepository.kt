package app.core

/**
 * Most calls read or write the local source. Only getDashboard and revokeToken reach the remote
 * source.
 */
class DashboardRepository(private val remoteDashboardDataSource: DataRepository, private val localCustomerDashboardDataSource: LocalDashboardDataSource) {

    fun clearLocalDashboard() = localCustomerDashboardDataSource.clearLocalDashboard()

    fun getBalance() = localCustomerDashboardDataSource.balance

    fun getCount() = localCustomerDashboardDataSource.count

    fun getInvestments() = localCustomerDashboardDataSource.investments

    fun getLastUpdated() = localCustomerDashboardDataSource.lastUpdated

    fun getLocalDashboard() = localCustomerDashboardDataSource.localDashboard

    fun getMarketData() = localCustomerDashboardDataSource.marketData

    fun getNotificationsEnabled() = localCustomerDashboardDataSource.notificationsEnabled

    fun getPortfolio() = localCustomerDashboardDataSource.portfolio

    /**
     * Only the token from the request is sent. Other request fields are ignored.
     */
    fun getDashboard(dashboardRequest: DashboardRequest) = remoteDashboardDataSource.fetchData(dashboardRequest.token)

    fun calculateTotal(quantity: Int?) = localCustomerDashboardDataSource.calculateTotal(quantity)

    fun fetchHistory(days: Int) = localCustomerDashboardDataSource.fetchHistory(days)

    fun hasDashboard() = localCustomerDashboardDataSource.hasDashboard()

    fun isEmpty() = localCustomerDashboardDataSource.isEmpty()

    fun isEnabled() = localCustomerDashboardDataSource.isEnabled()

    fun isSynced() = localCustomerDashboardDataSource.isSynced()

    fun isVerified() = localCustomerDashboardDataSource.isVerified()

    fun observeDashboard() = localCustomerDashboardDataSource.observeDashboard()

    /**
     * Revoking calls deleteData on the remote source with the raw token.
     */
    fun revokeToken(token: String) = remoteDashboardDataSource.deleteData(token)

    /**
     * Unlike the other save methods, this returns Unit rather than the source's result.
     */
    fun saveDashboard(dashboard: Dashboard) {
        localCustomerDashboardDataSource.saveDashboard(dashboard)
    }

    fun saveInvestment(investment: InvestmentPosition) = localCustomerDashboardDataSource.saveInvestment(investment)

    fun updateStatus(status: Int) = localCustomerDashboardDataSource.updateStatus(status)
}
