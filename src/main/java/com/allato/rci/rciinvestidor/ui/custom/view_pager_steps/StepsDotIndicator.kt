/*
 * Keeps one plain View per step as a dot, colouring the dots through fresh oval backgrounds each
 * time select runs. Call init before the size and margin setters: they change only dots that
 * exist, and init adds each dot at zero size.
 */
package com.allato.rci.rciinvestidor.ui.custom.view_pager_steps

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/** One round dot per step; the selected step's dot is dark, the others light. */
class StepsDotIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private var selected = 0

    fun init(count: Int) {
        removeAllViews()
        repeat(count) { addView(View(context), LayoutParams(0, 0)) }
        // Reapplies the remembered position so new dots get colours; a position past count leaves
        // every dot light.
        select(selected)
    }

    fun setRadiusDp(radius: Int) = eachDot { it.width = dp(2 * radius); it.height = dp(2 * radius) }

    fun setMarginDp(margin: Int) = eachDot { it.setMargins(dp(margin), 0, dp(margin), 0) }

    fun select(position: Int) {
        selected = position
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(if (i == position) Color.DKGRAY else Color.LTGRAY)
            }
        }
    }

    private fun eachDot(change: (LayoutParams) -> Unit) {
        for (i in 0 until childCount) getChildAt(i).let { dot ->
            dot.layoutParams = (dot.layoutParams as LayoutParams).also(change)
        }
    }

    /**
     * Truncates: at density 2.75, setRadiusDp(3) gives dp(6), which is 16.5, so 16 pixels.
     */
    private fun dp(value: Int) = (value * resources.displayMetrics.density).toInt()
}
