/*
 * A seek bar with one text label per step. setupViewWithoutLiquidityProducts fills the labels
 * container from a list of strings, tints the thumb and track, sets the bar's maximum to the last
 * label index and resets to step 0. setupListener makes this view the bar's change listener. Each
 * later progress change is passed to the ProgressListener and recolors the labels so only the one
 * at the current index uses the selected color. Colors are resolved once at construction, and
 * label colors are applied through post.
 */
package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.TextViewCompat
import com.allato.rci.rciinvestidor.R
import app.core.SimulatorSeekbarBinding

class SimulatorSeekbarCustomView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs), SeekBar.OnSeekBarChangeListener {

    /**
     * Set only through setupListener. Until then, onProgressChanged ignores every progress change
     * because it checks isInitialized.
     */
    lateinit var listener: ProgressListener
    /**
     * Assigned by init() before anything else in this class runs. Every use here goes through ?.,
     * so calls made while it is null do nothing.
     */
    var binding: SimulatorSeekbarBinding? = null
    private var thumbMargin = 0f
    private var trackMargin = 0f
    private var selectedColor: Int = 0
    private var unselectedColor: Int = 0

    /**
     * init() runs first so the binding exists. The two colors are then resolved once and reused
     * for all later label updates.
     */
    init {
        init()
        selectedColor = ContextCompat.getColor(context, R.color.rci_orange)
        unselectedColor =
            ContextCompat.getColor(context, R.color.simulator_unselected_month)
    }

    interface ProgressListener {
        fun onValueSelected(value: Int)
    }

    /**
     * Rebuilds the labels from elements, one TextView per entry, in order. With more than one
     * element the tip is hidden; with one or none it keeps its current visibility.
     */
    fun setupViewWithoutLiquidityProducts(elements: ArrayList<String>) {
        // Clears earlier labels so repeated calls don't append. addView(textView, i) below relies
        // on the container starting empty.
        binding?.labelsContainer?.removeAllViews()
        if (elements.size > 1) {
            binding?.tip?.visibility = View.GONE
        }
        // SRC_ATOP paints selectedColor over the drawable's visible pixels only, so its shape is
        // kept.
        binding?.seekBar?.thumb?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(selectedColor, BlendModeCompat.SRC_ATOP)
        )

        binding?.seekBar?.progressDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(selectedColor, BlendModeCompat.SRC_ATOP)
        )

        thumbMargin = 8f
        trackMargin = 6f

        for (i in 0..elements.lastIndex) {
            val textView = TextView(context)
            // Zero width with weight 0.33 lets the LinearLayout share width by weight. With three
            // labels, each takes a third.
            textView.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.33f)
            // The first label hugs the start edge and the last the end edge, lining up with the
            // bar's ends. A single element matches case 0 first, so it is start-aligned.
            when (i) {
                0 -> textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                elements.lastIndex -> textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
                else -> textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
            textView.text = elements[i]
            TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Black)
            binding?.labelsContainer?.addView(textView, i)
        }
        // Progress then runs from 0 to size-1 and equals the index of its label. Example: three
        // elements give max 2, with labels aligned start, center and end.
        binding?.seekBar?.max = elements.size - 1
        resetProgress()
    }

    /**
     * Moves to the first step and colors label 0 directly. Setting progress to the value it
     * already holds does not fire onProgressChanged, and that callback does nothing before a
     * listener is set.
     */
    fun resetProgress() {
        binding?.seekBar?.progress = 0
        setupStatesOfLabelsElements(0)
    }

    fun init() {
        binding = SimulatorSeekbarBinding.inflate(
            LayoutInflater.from(context), this
        )
    }

    /**
     * The view itself receives seek bar events and forwards them. Calling this again replaces the
     * earlier listener.
     */
    fun setupListener(listener: ProgressListener) {
        binding?.seekBar?.setOnSeekBarChangeListener(this)
        this.listener = listener
    }

    /**
     * fromUser is not checked, so programmatic changes, such as resetProgress moving from a
     * nonzero step, also reach the listener.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Labels are only updated once a listener has been set up
        if (::listener.isInitialized) {
            listener.onValueSelected(progress)
            setupStatesOfLabelsElements(progress)
        }
    }

    /**
     * Colors the child at value as selected and all others as unselected. If value is past the
     * last child, every label ends up unselected. The container is expected to hold only the
     * TextViews added during setup.
     */
    private fun setupStatesOfLabelsElements(value: Int) {
        val container = binding?.labelsContainer ?: return
        val childCount = container.childCount

        for (index in 0 until childCount) {
            val child = container.getChildAt(index)
            when {
                index == value -> {
                    setupSelectedItem(child as TextView)
                }

                else -> {
                    setupUnselectedItem(child as TextView)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    private fun setupSelectedItem(textView: TextView) {
        // The color change is queued on the view's message queue, so it lands after the current
        // pass rather than immediately.
        post {
            textView.setTextColor(selectedColor)
        }
    }

    private fun setupUnselectedItem(textView: TextView) {
        post {
            textView.setTextColor(unselectedColor)
        }
    }


    /**
     * These two methods only switch the title text between two string resources. They leave the
     * labels and range unchanged.
     */
    fun setPercentageOverSavingsLabel() {
        binding?.filterLabel?.text =
            context.getString(R.string.simulation_seekbar_percentage_over_savings_filter)
    }

    fun setTermLabel() {
        binding?.filterLabel?.text = context.getString(R.string.simulation_seekbar_term_filter)
    }
}
