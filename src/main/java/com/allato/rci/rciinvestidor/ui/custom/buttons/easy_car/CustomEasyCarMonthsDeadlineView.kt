/*
 * Month buttons laid out in two rows. setMonths stores the month values, and rebuildButtons
 * creates one EasyCarMonthButton per month, keyed by position, whose id is the month number.
 * arrangeButtons queues the first four into firstRow and the rest into secondRow. Clearing and
 * adding both go through post, so the rows change on a later UI pass in queued order. A click
 * reports the month to the callback, marks that button selected and queues deselection of every
 * other button.
 */
package com.allato.rci.rciinvestidor.ui.custom.buttons.easy_car

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.core.CustomEasyCarMonthsDeadlineBinding
import app.core.EasyCarMonthButton

class CustomEasyCarMonthsDeadlineView(context: Context, val attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    private val monthsDeadline: ArrayList<Int> = ArrayList()
    /**
     * Keyed by position in monthsDeadline, not by month, so arrangeButtons can fetch buttons by
     * index.
     */
    private val monthButtons: HashMap<Int, EasyCarMonthButton> = HashMap()
    /**
     * Set by setupCallback. A click before that throws, because the lateinit is still
     * uninitialized.
     */
    private lateinit var _callback: MonthSelectionCallback
    /**
     * Inflated with attachToRoot true, so both rows are children of this view from construction.
     */
    private val binding: CustomEasyCarMonthsDeadlineBinding =
        CustomEasyCarMonthsDeadlineBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        orientation = VERTICAL
    }

    interface MonthSelectionCallback {
        fun onMonthSelected(monthId: Int)
    }

    fun rebuildButtons() {
        monthButtons.clear()
        // The removals are posted before arrangeButtons posts its additions to the same rows. They
        // therefore run first, and old buttons are gone before new ones are added.
        binding.firstRow.post { binding.firstRow.removeAllViews() }
        binding.secondRow.post { binding.secondRow.removeAllViews() }
        if (monthsDeadline.isNotEmpty()) {
            for (i in 0..monthsDeadline.lastIndex) {
                val button = EasyCarMonthButton(context).apply {
                    setTextMonth(monthsDeadline[i].toString())
                    // Example: months 12, 24 and 36 give buttons labelled, and with ids, 12, 24
                    // and 36. A click reports that id to the callback.
                    id = monthsDeadline[i]
                    setOnClickListener { onButtonClicked(this, it) }
                }
                monthButtons[i] = button
            }
        }
        arrangeButtons()
    }

    fun setMonths(monthsList: ArrayList<Int>) {
        monthsDeadline.clear()
        monthsDeadline.addAll(monthsList)
        rebuildButtons()
    }

    private fun onButtonClicked(easyCarMonthButton: EasyCarMonthButton, view: View) {
        // The month is reported before the looks change. view is this same button, so selectMonth
        // receives its id.
        _callback.onMonthSelected(easyCarMonthButton.id)
        easyCarMonthButton.setSelected(true)
        easyCarMonthButton.setItSelected()
        selectMonth(view.id)
    }

    // The first four buttons go to the first row, the rest to the second row
    fun arrangeButtons() {
        // Example: with six months, indices 0 to 3 go to firstRow and 4 to 5 go to secondRow, each
        // in index order.
        if (monthButtons.isNotEmpty()) {
            for (index in 0 until monthButtons.size) {
                if (index < 4) {
                    binding.firstRow.post { addButtonToFirstRow(this, index) }
                } else {
                    binding.secondRow.post { addButtonToSecondRow(this, index) }
                }
            }
        }
    }

    fun selectMonth(buttonId: Int) {
        updateSelection(buttonId)
    }

    /**
     * Acts only on buttons already placed in the rows by earlier posted additions. The selected
     * button is left as it is, and each other button is deselected in its own post.
     */
    fun updateSelection(selectedButtonId: Int) {
        if (monthButtons.isNotEmpty()) {
            for (index in 0 until binding.firstRow.childCount) {
                val button = binding.firstRow.getChildAt(index)
                if (button is EasyCarMonthButton) {
                    button.post {
                        deselectIfNotMatching(button, selectedButtonId)
                    }
                }
            }
            for (index in 0 until binding.secondRow.childCount) {
                val button = binding.secondRow.getChildAt(index)
                if (button is EasyCarMonthButton) {
                    button.post {
                        deselectRowIfNotMatching(button, selectedButtonId)
                    }
                }
            }
        }
    }

    fun setupCallback(callback: MonthSelectionCallback) {
        this._callback = callback
    }

    /**
     * Checks only firstRow, which receives the first four buttons. It reflects posted additions
     * only after they have run.
     */
    fun hasButtons(): Boolean {
        return binding.firstRow.childCount > 0
    }

    companion object {
        /**
         * monthButtons[index] is read when the post runs, not when it is queued.
         */
        private fun addButtonToFirstRow(easyCarMonthsDeadlineView: CustomEasyCarMonthsDeadlineView, index: Int) {
            easyCarMonthsDeadlineView.binding.firstRow.addView(easyCarMonthsDeadlineView.monthButtons[index])
        }

        private fun addButtonToSecondRow(easyCarMonthsDeadlineView: CustomEasyCarMonthsDeadlineView, index: Int) {
            easyCarMonthsDeadlineView.binding.secondRow.addView(easyCarMonthsDeadlineView.monthButtons[index])
        }

        /**
         * The two deselect helpers behave the same, one per row. The matching button is skipped
         * rather than re-selected.
         */
        private fun deselectIfNotMatching(button: View, selectedId: Int) {
            if (button is EasyCarMonthButton && button.id != selectedId) {
                button.setSelected(false)
                button.setItUnselected()
            }
        }

        private fun deselectRowIfNotMatching(button: View, selectedId: Int) {
            if (button is EasyCarMonthButton && button.id != selectedId) {
                button.setSelected(false)
                button.setItUnselected()
            }
        }
    }
}
