package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Formats and parses amounts in Brazilian reais ("R$ 1.234,56") and builds the watcher that keeps
 * a money field masked while the user types (digits are read as cents).
 */
object CurrencyFormatter {

    private val locale = Locale("pt", "BR")

    /**
     * Two decimals, thousands grouped; the "R$" symbol (and the space after it) only when asked.
     */
    fun formatCurrency(value: BigDecimal?, showSymbol: Boolean = true, showSpace: Boolean = true): String {
        val format = DecimalFormat("#,##0.00", DecimalFormatSymbols(locale))
        val number = format.format((value ?: BigDecimal.ZERO).setScale(2, RoundingMode.HALF_EVEN))
        if (!showSymbol) return number
        return if (showSpace) "R$ $number" else "R$$number"
    }

    /**
     * Reads back a masked amount: every digit is kept and the last two are the cents, so
     * "R$ 1.234,56" gives 1234.56. Text without digits gives zero.
     */
    fun parseCurrency(text: String?): BigDecimal {
        val digits = text.orEmpty().replace("[^\\d]".toRegex(), "")
        if (digits.isEmpty()) return BigDecimal.ZERO
        return BigDecimal(digits).movePointLeft(2)
    }

    fun createCurrencyWatcher(editText: EditText, listener: CurrencyListener): TextWatcher {
        return CurrencyTextWatcher(editText, listener)
    }

    class CurrencyTextWatcher(private val editText: EditText, private val listener: CurrencyListener) : TextWatcher {

        override fun afterTextChanged(s: Editable) {
            val digits = s.toString().replace("[^\\d]".toRegex(), "")
            // The watcher is detached while the text is replaced, so this edit does not re-enter.
            editText.removeTextChangedListener(this)
            if (digits.isEmpty()) {
                s.clear()
                listener.onValueCleared()
            } else {
                s.replace(0, s.length, formatCurrency(parseCurrency(digits), false, false))
                listener.onValueFormatted()
            }
            editText.addTextChangedListener(this)
            listener.afterTextChanged(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

    interface CurrencyListener {
        fun afterTextChanged(editable: Editable)
        fun onValueFormatted()
        fun onValueCleared()
    }
}
