/*
 * A text span that draws and measures text in a given Typeface. When the paint's previous typeface
 * had a style the new one lacks, it fakes that style. Drawing and measuring both go through
 * applyTypeface, so measured widths match drawn text.
 */
package app.core

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, typeface: Typeface) : TypefaceSpan(family) {

    private val typeface: Typeface = typeface

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }

    private fun applyTypeface(paint: Paint, typeface: Typeface?) {
        val oldStyle: Int
        val old: Typeface? = paint.typeface
        if (old == null) {
            oldStyle = 0
        } else {
            oldStyle = old.getStyle()
        }
        // Style bits the old typeface had and the new one lacks. For example, old BOLD_ITALIC (3)
        // and new ITALIC (2) give 3 and ~2 = 1, so only bold is faked.
        val fake = oldStyle and typeface!!.getStyle().inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

}
