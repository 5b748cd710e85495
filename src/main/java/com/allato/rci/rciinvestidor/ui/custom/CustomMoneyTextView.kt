/*
 * Shows a BigDecimal as formatted currency with mixed styling: the first two characters in the
 * regular font, then a bold middle at a size taken from the given dimension resource, then a tail
 * in the regular font again.
 */
package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import app.core.CurrencyFormatter
import app.core.CustomTypefaceSpan
import com.allato.rci.rciinvestidor.R
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import java.math.BigDecimal

class CustomMoneyTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    fun showBalance(balance: BigDecimal, centerSizeDimenId: Int) {
        val formattedAccountBalance = CurrencyFormatter.formatCurrency(balance)
        val formattedAccountBalanceLength = formattedAccountBalance.length
        // Two characters are held back from the end. For a formatted string of length 10,
        // centerEnd is 8, so the bold and size spans cover indices 2 to 7. A string shorter than
        // four characters puts centerEnd below the start index 2, and setSpan rejects that range.
        val centerEnd = formattedAccountBalanceLength - 1 - 1

        val formattedMoneySpannable = SpannableString(formattedAccountBalance)
        // ResourcesCompat.getFont can return null, and Typeface.create then falls back to the
        // default family with the requested style.
        val regularFont = Typeface.create(ResourcesCompat.getFont(context, R.font.rci_book), Typeface.NORMAL)
        val boldFont = Typeface.create(ResourcesCompat.getFont(context, R.font.rci_bold), Typeface.BOLD)

        formattedMoneySpannable.setSpan(CustomTypefaceSpan("", regularFont), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        formattedMoneySpannable.setSpan(CustomTypefaceSpan("", boldFont), 2, centerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val amountSize = context.resources.getDimensionPixelSize(centerSizeDimenId)
        formattedMoneySpannable.setSpan(AbsoluteSizeSpan(amountSize), 2, centerEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        formattedMoneySpannable.setSpan(CustomTypefaceSpan("", regularFont), centerEnd - 1, formattedAccountBalance.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        setText(formattedMoneySpannable)
    }
}
