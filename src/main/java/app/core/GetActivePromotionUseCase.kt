package app.core

class GetActivePromotionUseCase(private val repository: DashboardRepository) {
    /**
     * Delegates to getPortfolio on each call; nothing is cached here.
     */
    fun getDetails(): Promotion? = repository.getPortfolio()
}
