/*
 * Shows two cards, with and without liquidity, that act as a single-choice pair. Clicking one
 * marks that card and its bullet as selected, clears the other card and bullet, then notifies the
 * LiquidityTypeListener. The layout is inflated and the four views bound and wired in the
 * constructor. setupListener clicks the with-liquidity card, so that option starts selected and
 * the listener gets an initial callback. Selected states are set directly, not posted, so
 * isWithLiquiditySelected reflects a click as soon as it returns.
 */
package com.allato.rci.rciinvestidor.ui.custom.simulator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.allato.rci.rciinvestidor.R

class SimulationLiquidityTypeSelectorView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private var withLiquidityCard: ConstraintLayout? = null
    private var withLiquidityBullet: FrameLayout? = null

    private var withoutLiquidityCard: ConstraintLayout? = null
    private var withoutLiquidityBullet: FrameLayout? = null

    /**
     * Null until setupListener; earlier clicks change the selected states without any callback.
     */
    private var listener: LiquidityTypeListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_simulation_liquidity_selector, this, true)
        bindViews()
        bindClickListeners()
    }

    // INTERFACE
    interface LiquidityTypeListener {
        fun onWithLiquiditySelected()
        fun onWithoutLiquiditySelected()
    }

    private fun bindViews() {
        withLiquidityCard   = findViewById(R.id.withLiquidityButton)
        withLiquidityBullet = findViewById(R.id.withLiquiditySelectedView)

        withoutLiquidityCard   = findViewById(R.id.withoutLiquidityButton)
        withoutLiquidityBullet = findViewById(R.id.withoutLiquiditySelectedView)
    }

    private fun bindClickListeners() {
        withLiquidityCard?.setOnClickListener {
            selectWithLiquidity()
        }

        withoutLiquidityCard?.setOnClickListener {
            selectWithoutLiquidity()
        }
    }

    fun setupListener(listener: LiquidityTypeListener) {
        this.listener = listener

        // Selects the with-liquidity card and calls onWithLiquiditySelected on the listener just
        // assigned.
        withLiquidityCard?.performClick()
    }

    // SELECT METHODS
    private fun selectWithLiquidity() {
        withLiquidityCard?.let { withCard ->
            withLiquidityBullet?.let{ withBullet ->
                selectCard(withCard, withBullet)
            }
        }
        withoutLiquidityCard?.let { withoutCard ->
            withoutLiquidityBullet?.let{ withoutBullet ->
                deselectCard(withoutCard, withoutBullet)
            }
        }

        // Runs after both cards were updated, so the listener already sees the new selection
        // through isWithLiquiditySelected.
        listener?.onWithLiquiditySelected()
    }

    private fun selectWithoutLiquidity() {
        withoutLiquidityCard?.let { withoutCard ->
            withoutLiquidityBullet?.let{ withoutBullet ->
                selectCard(withoutCard, withoutBullet)
            }
        }
        withLiquidityCard?.let { withCard ->
            withLiquidityBullet?.let{ withBullet ->
                deselectCard(withCard, withBullet)
            }
        }
        listener?.onWithoutLiquiditySelected()
    }

    private fun selectCard(layout: ConstraintLayout, bullet: FrameLayout) {
        // The card and its bullet view both carry the selected state, so each can render the
        // choice.
        layout.isSelected = true
        bullet.isSelected = true
    }

    private fun deselectCard(layout: ConstraintLayout, bullet: FrameLayout) {
        layout.isSelected = false
        bullet.isSelected = false
    }

    // Helper para verificar se “Com Liquidez” está selecionado
    fun isWithLiquiditySelected(): Boolean? {
        // Null when the card id was not found; otherwise false until the first click, then true
        // after a with-liquidity click and false after a without-liquidity click.
        return withLiquidityCard?.isSelected
    }

    fun clickWithLiquidityButton() {
        // Same effect as performWithLiquidityClick: reselects the with-liquidity card and notifies
        // the listener again even if it was already selected.
        withLiquidityCard?.performClick()
    }

    fun performWithLiquidityClick() {
        // Chama o clique no cartão, o que ativará o listener onWithLiquiditySelected()
        withLiquidityCard?.performClick()
    }
}
