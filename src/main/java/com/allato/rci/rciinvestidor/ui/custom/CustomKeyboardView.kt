/*
 * Draws custom labels over a KeyboardView. setValues turns each string into a Spannable whose
 * first and last characters are enlarged 1.7 times. onDraw then places the labels on a grid of
 * three columns and two rows, centred horizontally in each cell and vertically in each row.
 * initPaint builds the black 15sp paint during construction, and onDraw needs setValues to have
 * run first.
 */
package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.inputmethodservice.KeyboardView
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import app.core.KeyboardHelper

class CustomKeyboardView(context: Context, attrs: AttributeSet) : KeyboardView(context, attrs) {
    fun setValues(values: List<String>){
        labels = toSpannables(values)
    }

    var labels: Array<Spannable>? = null
    var textSize: Float = 0f
    lateinit var textPaint: TextPaint

    init {
        initPaint(context)
    }

    private fun toSpannables(values: List<String>): Array<Spannable> {
        val spannables = mutableListOf<Spannable>()
        values.forEach {
            val spannable = SpannableString(it)
            spannable.setSpan(RelativeSizeSpan(1.7f), 0, 1, 0)
            // For a one-character string, both spans cover the same character; an empty string has
            // no index 0, so the first setSpan rejects it.
            spannable.setSpan(RelativeSizeSpan(1.7f), spannable.length-1, spannable.length, 0)
            spannables.add(spannable)
        }

        return spannables.toTypedArray()
    }

    fun initPaint(context: Context){
        textSize = KeyboardHelper.TextSizeHelper.spToPx(context, 15f)
        textPaint = TextPaint()
        textPaint.color = Color.BLACK
        textPaint.isAntiAlias = true
        textPaint.textSize = textSize
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val colWidth = canvas.width/3f
        val rowWidth = canvas.height/2f

        labels!!.forEachIndexed{ i, label ->
            val x = i % 3
            val y = i / 3

            val staticLayout = StaticLayout(label, textPaint, colWidth.toInt(), Layout.Alignment.ALIGN_CENTER, 1f, 0f, false)

            val textHeight = staticLayout.height

            canvas.save()
            // Example: a 300x200 canvas gives 100x100 cells, so a 40px-high label at index 4 is
            // translated to (100, 100 + 50 - 20 = 130).
            canvas.translate(x * colWidth, y * rowWidth + rowWidth / 2 - textHeight / 2)
            staticLayout.draw(canvas)
            canvas.restore()
        }
    }
}
