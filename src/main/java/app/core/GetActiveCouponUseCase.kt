package app.core

/**
 * Reads the active promotional coupon from the locally stored dashboard.
 */
class GetActiveCouponUseCase(private val repository: DashboardRepository) {

    fun execute(): ActiveCoupon? = repository.getLocalDashboard().activeCoupon
}
