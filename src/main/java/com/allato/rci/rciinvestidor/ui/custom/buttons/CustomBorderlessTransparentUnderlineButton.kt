/*
 * A vertical, centered LinearLayout that inflates a borderless button layout. It shows as its
 * title the first attribute of the CustomTextViewButtonOrange styleable, falling back to that
 * style's defaults.
 */
package com.allato.rci.rciinvestidor.ui.custom.buttons

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.allato.rci.rciinvestidor.R
import app.core.BorderlessButtonBinding

class CustomBorderlessTransparentUnderlineButton(context: Context, attributeSet: AttributeSet) : LinearLayout(context, attributeSet) {

    lateinit var binding: BorderlessButtonBinding
    init {
        // Index 0 of the styleable is read as the title. The TypedArray is recycled right after
        // reading, as the API requires.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CustomTextViewButtonOrange, 0, R.style.CustomTextViewButtonOrange)
        val title = typedArray.getString(0)
        typedArray.recycle()
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding = BorderlessButtonBinding.inflate(LayoutInflater.from(context), this)
        (getChildAt(0) as TextView).text = title
    }

    /**
     * Only forwards to super. The listener attaches to the whole layout, not to the inner
     * TextView.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
    }
}
