package app.core

class AccountDetailsFetcher(private val repository: DashboardRepository) {
    /**
     * Delegates to getMarketData on each call; nothing is cached here.
     */
    fun getDetails(): Promotion? = repository.getMarketData()
}
