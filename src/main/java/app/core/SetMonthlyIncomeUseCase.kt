/*
 * Passes a monthly income amount to the cadastral update repository's save method and returns
 * whatever that returns.
 */
package app.core

import java.math.BigDecimal
import javax.inject.Inject

class SetMonthlyIncomeUseCase @Inject constructor(
    private val repository: CadastralUpdateRepository
) {

    fun execute(monthlyIncome: BigDecimal) = repository.saveMonthlyIncome(monthlyIncome)
}
