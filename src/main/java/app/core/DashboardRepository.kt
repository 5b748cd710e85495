/*
 * Passes each dashboard call through to a data source. getDashboard and revokeToken go to the
 * remote DataRepository with a token, and every other method goes to the local data source with
 * its argument unchanged. Many names differ from the member they reach, for example getLastUpdated
 * returns unreadNotificationCount and hasDashboard returns hasNoFunds, so check the target before
 * relying on the name.
 */
package app.core

class DashboardRepository(private val remoteDashboardDataSource: DataRepository, private val localCustomerDashboardDataSource: LocalDashboardDataSource) {

    fun clearLocalDashboard() = localCustomerDashboardDataSource.clearUnreadNotifications()

    fun getBalance() = localCustomerDashboardDataSource.balanceInAccount

    fun getCount() = localCustomerDashboardDataSource.promoCodesAvailable

    fun getInvestments() = localCustomerDashboardDataSource.investments

    fun getLastUpdated() = localCustomerDashboardDataSource.unreadNotificationCount

    fun getLocalDashboard() = localCustomerDashboardDataSource.dashboard

    fun getMarketData() = localCustomerDashboardDataSource.activeCoupon

    fun getNotificationsEnabled() = localCustomerDashboardDataSource.isAutoAppTermDisabled()

    fun getPortfolio() = localCustomerDashboardDataSource.promotion

    /**
     * Only the token field of the request is sent to the remote source.
     */
    fun getDashboard(dashboardRequest: DashboardRequest) = remoteDashboardDataSource.fetchData(dashboardRequest.token)

    /**
     * quantity may be null and is forwarded as is.
     */
    fun calculateTotal(quantity: Int?) = localCustomerDashboardDataSource.sumNetValueByGoal(quantity)

    fun fetchHistory(days: Int) = localCustomerDashboardDataSource.getInvestmentsByGoal(days)

    fun hasDashboard() = localCustomerDashboardDataSource.hasNoFunds()

    fun isEmpty() = localCustomerDashboardDataSource.isRelationshipTermActive()

    fun isEnabled() = localCustomerDashboardDataSource.hasPromoCodes()

    fun isSynced() = localCustomerDashboardDataSource.hasPromotionOrPromoCodes()

    fun isVerified() = localCustomerDashboardDataSource.hasPromotionAndPromoCodes()

    fun observeDashboard() = localCustomerDashboardDataSource.hasUnassignedInvestments()

    fun revokeToken(token: String) = remoteDashboardDataSource.deleteData(token)

    /**
     * Declared with a block body, so it returns Unit whatever setDashboard returns.
     */
    fun saveDashboard(dashboard: Dashboard) {
        localCustomerDashboardDataSource.setDashboard(dashboard)
    }

    fun saveInvestment(investment: InvestmentPosition) = localCustomerDashboardDataSource.updateInvestmentGoal(investment)

    fun updateStatus(status: Int) = localCustomerDashboardDataSource.removeGoal(status)
}
