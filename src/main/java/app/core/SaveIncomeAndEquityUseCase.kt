/*
 * Stores the income and equity for account opening with two repository calls, income first and
 * then equity.
 */
package app.core

import java.math.BigDecimal

class SaveIncomeAndEquityUseCase(private val repository: OpenAccountRepository) {

    fun saveIncomeAndEquity(income: BigDecimal, equity: String){
        repository.saveIncome(income)
        repository.saveEquity(equity)
    }
}
