/*
 * Keeps one Dashboard in memory, replaced by setDashboard, and answers questions about it: terms,
 * promo codes, promotions, funds, notifications, and per-goal lookups and sums over its
 * investments. Goal edits change the InvestmentPosition objects inside that list directly, so
 * every holder of the same Dashboard sees them. The Single-returning queries work out their answer
 * when called and only deliver it on subscription.
 */
package app.core

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.math.BigDecimal

class DashboardStore : LocalDashboardDataSource {
    private fun emitInvestments(
        investments: ArrayList<InvestmentPosition>,
        it: SingleEmitter<ArrayList<InvestmentPosition>>
    ) {
        it.onSuccess(investments)
    }

    private fun createError() = Throwable()

    override fun isRelationshipTermActive(): Boolean {
        return dashboard.relationshipTermStatus
    }

    override fun isAutoAppTermDisabled(): Boolean? {
        // A null status counts as not disabled, so this returns false rather than null; otherwise
        // it returns the stored flag inverted, so true becomes false.
        return if (dashboard.autoAppTermStatus == null) false else !dashboard.autoAppTermStatus!!
    }

    override fun getActiveCoupon(): ActiveCoupon? {
        return dashboard.activeCoupon
    }

    override fun getPromoCodesAvailable(): Int? {
        return dashboard.promoCodesAvailable
    }

    /**
     * True whenever a count is present, including zero; the count itself is not checked.
     */
    override fun hasPromoCodes(): Boolean {
        return dashboard.promoCodesAvailable != null
    }

    override fun hasPromotionOrPromoCodes() : Boolean {
        return (dashboard.promotion != null || dashboard.promoCodesAvailable != null)
    }

    override fun hasPromotionAndPromoCodes(): Boolean {
        return dashboard.promotion != null && dashboard.promoCodesAvailable != null
    }

    /**
     * Finds the first investment equal to the argument, copies the argument's goal onto it and
     * completes; no match, or a null list, gives an error with a bare Throwable.
     */
    override fun updateInvestmentGoal(investment: InvestmentPosition): Completable {
        dashboard.investments?.let {
            it.forEach { inv ->
                if (inv == investment) {
                    inv.goal = investment.goal
                    return Completable.complete()
                }
            }
        }
        return Completable.error { createError() }
    }

    /**
     * Clears the goal on every investment whose goalId matches, not just the first, and completes
     * even when nothing matched or the list is null.
     */
    override fun removeGoal(targetGoalId: Int): Completable {
        dashboard.investments?.let {
            if (it.isNotEmpty()) {
                for (i in 0..it.lastIndex) {
                    if (dashboard.investments!![i].goal?.goalId == targetGoalId) {
                        dashboard.investments!![i].goal = null
                    }
                }
            }
        }

        return Completable.complete()
    }

    /**
     * The scan runs now, on the current dashboard, so a later setDashboard does not change what
     * this Single emits.
     */
    override fun hasUnassignedInvestments(): Single<Boolean> {
        var hasUnassignedInvestment = false
        val investmentsValue = dashboard.investments
        investmentsValue?.let {
            it.forEach {
                if (it.goal == null) {
                    hasUnassignedInvestment = true
                }
            }
        }
        return Single.create {
            emitResponse(hasUnassignedInvestment, it)
        }
    }

    /**
     * The new list holds the same InvestmentPosition objects, so edits to their goals show up in
     * the dashboard.
     */
    override fun getInvestmentsByGoal(targetGoalId: Int): Single<ArrayList<InvestmentPosition>> {
        val investments = ArrayList<InvestmentPosition>()
        dashboard.investments?.forEach {
            if (it.goal?.goalId == targetGoalId) {
                investments.add(it)
            }
        }

        return Single.create {
            emitInvestments(investments, it)
        }
    }

    /**
     * A null id sums the investments that have no goal. Example: net values 10 (goal 1), 5 (no
     * goal) and 3 (goal 1) give 13 for id 1 and 5 for null; a null list gives zero.
     */
    override fun sumNetValueByGoal(targetGoalId: Int?): BigDecimal {
        var sum = BigDecimal.ZERO
        dashboard.investments?.forEach {
            targetGoalId?.let { innerId ->
                if (it.goal?.goalId == innerId) {
                    sum = sum.add(it.netValue)
                }
            } ?: run {
                if (it.goal == null) {
                    sum = sum.add(it.netValue)
                }
            }
        }

        return sum
    }

    /**
     * Starts as a fresh Dashboard, so queries made before setDashboard read its defaults instead
     * of a null reference.
     */
    private var dashboard = Dashboard()

    override fun setDashboard(dashboard: Dashboard) {
        this.dashboard = dashboard
    }

    override fun getDashboard(): Dashboard {
        return dashboard
    }

    /**
     * A positive balance means there are funds, whatever the investments. A null, zero or negative
     * balance falls back to the investment list: for example, balance 0 with two investments
     * returns false.
     */
    override fun hasNoFunds(): Boolean {
        return dashboard.balanceInAccount.let {
            return@let when {
                it != null && it > BigDecimal.ZERO -> false
                else -> dashboard.investments.isNullOrEmpty()
            }
        }
    }

    override fun getUnreadNotificationCount(): Long? {
        return dashboard.unreadNotifications
    }

    override fun getPromotion(): Promotion? {
        return dashboard.promotion
    }

    private fun emitResponse(
        hasUnassignedInvestment: Boolean,
        it: SingleEmitter<Boolean>
    ) {
        it.onSuccess(hasUnassignedInvestment)
    }

    override fun getBalanceInAccount(): BigDecimal? {
        return dashboard.balanceInAccount
    }

    override fun getInvestments(): ArrayList<InvestmentPosition>? {
        return dashboard.investments
    }

    override fun clearUnreadNotifications() {
        dashboard.unreadNotifications = 0;
    }
}
