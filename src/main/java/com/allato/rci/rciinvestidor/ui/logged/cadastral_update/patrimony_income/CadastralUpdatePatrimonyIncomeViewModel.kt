/*
 * Holds the patrimony range choice and the monthly income for the cadastral update, reading and
 * writing them through local use cases. On construction it loads the range labels first and then
 * the stored selection, because rangeLabelFor indexes patrimonyRanges and needs that list already
 * set. selectRange and rangeLabelFor translate between a list position from 0 to 6 and one of
 * seven amount strings, and patrimonyLabel shows the matching label. save persists both values,
 * republishes the income and emits Saved; refreshSaveEnabled derives isPatrimonyEnabled from the
 * current label and selection.
 */
package com.allato.rci.rciinvestidor.ui.logged.cadastral_update.patrimony_income

import androidx.lifecycle.MutableLiveData

import app.core.GetLocalCadastralDataMonthlyIncomeUseCase
import app.core.BaseViewModel
import app.core.SetLocalCadastralDataPatrimonyUseCase
import app.core.GetLocalCadastralDataRangesOfPatrimonyUseCase
import app.core.SetMonthlyIncomeUseCase
import app.core.GetLocalCadastralPatrimonyUseCase
import java.math.BigDecimal

class CadastralUpdatePatrimonyIncomeViewModel(
  private val getLocalCadastralPatrimony: GetLocalCadastralPatrimonyUseCase,
  private val setLocalCadastralDataPatrimony: SetLocalCadastralDataPatrimonyUseCase,
  private val getLocalCadastralDataRangesOfPatrimony: GetLocalCadastralDataRangesOfPatrimonyUseCase,
  private val getLocalCadastralDataMonthlyIncome: GetLocalCadastralDataMonthlyIncomeUseCase,
  private val setLocalCadastralDataMonthlyIncome: SetMonthlyIncomeUseCase,
) :
  BaseViewModel<CadastralUpdatePatrimonyIncomeViewModel.State, CadastralUpdatePatrimonyIncomeViewModel.Action>() {

  /**
   * Range labels by position; rangeLabelFor reads indexes up to 6, so the list must hold at least
   * seven entries when a known amount is looked up.
   */
  val patrimonyRanges = MutableLiveData<List<String?>?>()
  val patrimonyLabel = MutableLiveData<String?>()
  val monthlyIncomeLive = MutableLiveData<BigDecimal?>()
  /**
   * Private: filled in loadPatrimony with the stored income, and by save with the one typed.
   */
  private val monthlyIncome = MutableLiveData<BigDecimal?>()
  private var selectedEquity: String? = null


  override fun getInitialState(): State {
    return State(isPatrimonyEnabled = false)
  }

  init {
    init()
  }

  fun refreshSaveEnabled() {
    setState(
      getCurrentState().copy(
        isPatrimonyEnabled = patrimonyLabel.getValue().isNullOrEmpty().not() &&
            selectedEquity.isNullOrEmpty().not()
      )
    )
  }

  /**
   * Example: equity 1000000 returns the label at index 2; an unknown string returns null without
   * touching the list.
   */
  fun rangeLabelFor(equity: String): String? {
    return when (equity) {
      "100000" -> patrimonyRanges.getValue()!![0]
      "500000" -> patrimonyRanges.getValue()!![1]
      "1000000" -> patrimonyRanges.getValue()!![2]
      "3000000" -> patrimonyRanges.getValue()!![3]
      "5000000" -> patrimonyRanges.getValue()!![4]
      "10000000" -> patrimonyRanges.getValue()!![5]
      "20000000" -> patrimonyRanges.getValue()!![6]
      else -> null
    }
  }

  fun init() {
    loadRanges()
    loadPatrimony()
  }

  fun loadPatrimony() {
    selectedEquity = getLocalCadastralPatrimony.getStockName()
    // The stored selection must be non-null here, otherwise the non-null assertion throws.
    patrimonyLabel.setValue(rangeLabelFor(selectedEquity!!))
    monthlyIncomeLive.setValue(getLocalCadastralDataMonthlyIncome.getAmount())
    monthlyIncome.setValue(getLocalCadastralDataMonthlyIncome.getAmount())
  }

  fun save(income: BigDecimal) {
    monthlyIncome.setValue(income)
    setLocalCadastralDataPatrimony.sellEquity(selectedEquity!!)
    setLocalCadastralDataMonthlyIncome.execute(monthlyIncome.getValue()!!)
    monthlyIncomeLive.setValue(monthlyIncome.getValue()!!)
    getEventSubject().setValue(Action.Saved)
  }

  /**
   * A position outside 0 to 6 leaves selectedEquity as it was and still refreshes the label from
   * it.
   */
  fun selectRange(position: Int) {
    when (position) {
      0 -> selectedEquity = "100000"
      1 -> selectedEquity = "500000"
      2 -> selectedEquity = "1000000"
      3 -> selectedEquity = "3000000"
      4 -> selectedEquity = "5000000"
      5 -> selectedEquity = "10000000"
      6 -> selectedEquity = "20000000"
    }
    patrimonyLabel.setValue(rangeLabelFor(selectedEquity!!))

  }

  fun loadRanges() {
    patrimonyRanges.setValue(getLocalCadastralDataRangesOfPatrimony.getManufacturerList())
  }

  sealed class Action {
    object Saved : Action()
  }

  data class State(val isPatrimonyEnabled: Boolean = false)
}
