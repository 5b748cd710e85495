/*
 * Wraps an inflated color-picker layout of radio buttons and turns the checked button into a
 * GoalColor for a registered listener. Selection flows one way: a user tap or a click from
 * setupColorTypeSelected changes the radio group's checked id, and the group's listener maps that
 * id to a color and forwards it. Both paths end in the listener, so setupColorSelectedListener
 * must be called before any button gets checked.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.color_selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.GoalColor
import app.core.GoalColorSelectorBinding
import com.allato.rci.rciinvestidor.R

class CustomGoalColorSelector : ConstraintLayout {
    private var binding: GoalColorSelectorBinding? = null
    private lateinit var listener: ColorSelectedListener

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    private fun init() {
        binding = GoalColorSelectorBinding.inflate(LayoutInflater.from(context), this)
        // The radio listener is attached right after inflation, so every checked change from
        // construction on is forwarded.
        setupRadioListener()
    }

    fun setupColorSelectedListener(listener: ColorSelectedListener) {
        this.listener = listener
    }

    fun setupColorTypeSelected(colorType: GoalColor) {
        when (colorType) {
            // performClick goes through the radio button, so the listener hears it like a tap;
            // clicking a button that is already checked changes nothing and sends nothing.
            GoalColor.ORANGE -> binding?.orangeButton?.performClick()
            GoalColor.PURPLE -> binding?.purpleButton?.performClick()
            GoalColor.PINK -> binding?.pinkButton?.performClick()
            GoalColor.YELLOW -> binding?.yellowButton?.performClick()
            GoalColor.BLUE -> binding?.blueButton?.performClick()
            GoalColor.GREEN -> binding?.greenButton?.performClick()
            else -> {}
        }
    }

    fun setupTitle(title: String) {
        binding?.titleText?.text = title
    }

    private fun setupRadioListener() {
        findViewById<RadioGroup>(R.id.radioGroup)?.setOnCheckedChangeListener { group, checkedId ->
            onColorButtonChecked(group, checkedId)
        }
    }

    /**
     * Ids other than the six color buttons, such as the -1 a cleared group reports, are ignored.
     */
    private fun onColorButtonChecked(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.blueButton -> this.listener.onColorSelected(GoalColor.BLUE)
            R.id.greenButton -> this.listener.onColorSelected(GoalColor.GREEN)
            R.id.orangeButton -> this.listener.onColorSelected(GoalColor.ORANGE)
            R.id.pinkButton -> this.listener.onColorSelected(GoalColor.PINK)
            R.id.purpleButton -> this.listener.onColorSelected(GoalColor.PURPLE)
            R.id.yellowButton -> this.listener.onColorSelected(GoalColor.YELLOW)
        }
    }

    interface ColorSelectedListener {
        fun onColorSelected(color: GoalColor)
    }
}
