/*
 * Shows a three-way toggle bar of term, liquidity and yield buttons, inflating its own layout and
 * wiring the clicks in the constructor. A click on any button runs its select method. That method
 * styles the clicked button as selected and the other two as unselected, then reports the choice
 * to the FilterListener. The six view fields are filled once by bindViews and shared by every
 * select method. setupListener supplies the callback target and also clicks the term button, so
 * term starts selected.
 */
package com.allato.rci.rciinvestidor.ui.custom.simulator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.allato.rci.rciinvestidor.R

class SimulationInvestmentTopFilterView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    /**
     * Each button is a FrameLayout paired with the TextView holding its label; if an id is missing
     * from the layout the field stays null and the select methods skip that pair.
     */
    private var termButton: FrameLayout? = null
    private var termText: TextView? = null

    private var liquidityButton: FrameLayout? = null
    private var liquidityText: TextView? = null

    private var yieldButton: FrameLayout? = null
    private var yieldText: TextView? = null

    /**
     * Null until setupListener runs; clicks before that still restyle the buttons but notify no
     * one.
     */
    private var listener: FilterListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true puts the inflated children directly inside this view, so the
        // findViewById calls in bindViews can find them; bindViews must run after this and before
        // bindClickListeners.
        inflater.inflate(R.layout.view_simulation_investment_top_filter, this, true)
        bindViews()
        bindClickListeners()
    }

    private fun bindViews() {
        termButton = findViewById(R.id.termButton)
        termText   = findViewById(R.id.textTerm)

        liquidityButton = findViewById(R.id.liquidityButton)
        liquidityText   = findViewById(R.id.textLiquidity)

        yieldButton = findViewById(R.id.yieldButton)
        yieldText   = findViewById(R.id.textYield)
    }

    private fun bindClickListeners() {
        termButton?.setOnClickListener {
            selectTerm()
        }

        liquidityButton?.setOnClickListener {
            selectLiquidity()
        }

        yieldButton?.setOnClickListener {
            selectYield()
        }
    }

    fun setupListener(listener: FilterListener) {
        this.listener = listener

        // A programmatic click runs selectTerm, so term becomes the default choice and the
        // listener at once gets onTermSelected; assigning the listener first is what lets this
        // first callback reach it.
        termButton?.performClick()
    }

    private fun selectTerm() {
        termText?.let { text ->
            termButton?.let { button ->
                highlightButton(text, button)
            }
        }
        liquidityText?.let { text ->
            liquidityButton?.let { button ->
                dimButton(text, button)
            }
        }
        yieldText?.let { text ->
            yieldButton?.let { button ->
                dimButton(text, button)
            }
        }

        // Called synchronously, before the posted style changes run, so at callback time the
        // buttons still show the previous selection.
        listener?.onTermSelected()
    }

    private fun selectLiquidity() {
        liquidityText?.let { text ->
            liquidityButton?.let { button ->
                highlightButton(text, button)
            }
        }
        termText?.let { text ->
            termButton?.let { button ->
                dimButton(text, button)
            }
        }
        yieldText?.let { text ->
            yieldButton?.let { button ->
                dimButton(text, button)
            }
        }

        listener?.onLiquiditySelected()
    }

    private fun selectYield() {
        yieldText?.let { text ->
            yieldButton?.let { button ->
                highlightButton(text, button)
            }
        }
        termText?.let { text ->
            termButton?.let { button ->
                dimButton(text, button)
            }
        }
        liquidityText?.let { text ->
            liquidityButton?.let { button ->
                dimButton(text, button)
            }
        }

        listener?.onYieldSelected()
    }

    private fun applySelectedStyle(textView: TextView, buttonFrameLayout: FrameLayout) {
        // Swaps the label's text appearance and sets the button's selected state;
        // applyUnselectedStyle does the exact inverse.
        TextViewCompat.setTextAppearance(textView, R.style.SimulationInvestmentFilterTypeButtonSelected)
        buttonFrameLayout.isSelected = true
    }

    private fun highlightButton(textView: TextView, buttonFrameLayout: FrameLayout) {
        // post defers the restyle to a later pass of the UI thread's message queue; posts run in
        // order, so within one select call the highlight lands before the two dims.
        post {
            applySelectedStyle(textView, buttonFrameLayout)
        }
    }

    private fun applyUnselectedStyle(textView: TextView, buttonFrameLayout: FrameLayout) {
        TextViewCompat.setTextAppearance(textView, R.style.SimulationInvestmentFilterTypeButtonUnselected)
        buttonFrameLayout.isSelected = false
    }

    private fun dimButton(textView: TextView, buttonFrameLayout: FrameLayout) {
        post {
            applyUnselectedStyle(textView, buttonFrameLayout)
        }
    }

    // --------------------------------------------
    //  Interface de callbacks para cada clique
    // --------------------------------------------
    interface FilterListener {
        /**
         * Exactly one of these is called per click, right after the matching button's restyle has
         * been posted.
         */
        fun onTermSelected()
        fun onLiquiditySelected()
        fun onYieldSelected()
    }
}
