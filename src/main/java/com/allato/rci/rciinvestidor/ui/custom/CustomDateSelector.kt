package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Field-like text view that shows the chosen deadline of an investment. It is drawn as selected
 * once it holds a value.
 */
class CustomDateSelector(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * Call after the text changes, so the selected look follows whether a value is shown.
     */
    fun updateState() {
        isSelected = !text.isNullOrEmpty()
    }
}
