/*
 * Passes balance requests straight to the DashboardRepository and returns its BigDecimal
 * unchanged.
 */
package app.core

import java.math.BigDecimal

class BalanceProvider(private val repository: DashboardRepository) {
    fun getBalance(): BigDecimal {
        return repository.getBalance()
    }
}
