/*
 * Returns the nullable BigDecimal that getMonthlyIncome gives, with no rounding or default value.
 */
package app.core

import java.math.BigDecimal

class GetLocalCadastralDataMonthlyIncomeUseCase(private val repository: CadastralUpdateRepository) {
    fun getAmount(): BigDecimal? {
        return repository.getMonthlyIncome()
    }
}
