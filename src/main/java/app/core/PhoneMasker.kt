/*
 * Formats phone numbers with digit masks and builds MaskWatcher listeners for live input.
 * formatNumber fills its mask the same way MaskWatcher does. Numbers that start with 0055 get an
 * international mask, after their first two characters are dropped.
 */
package app.core

import android.text.TextWatcher
import android.widget.EditText

object PhoneMasker {

    fun createWatcher(mask: String, editText: EditText, callbacks: MaskCallbacks?): TextWatcher {
        return MaskWatcher(mask, editText, callbacks)
    }

    fun formatNumber(initialFormatting: Boolean, number: String): String {
        // For example, "00551198765432" with initialFormatting false becomes "551198765432" and
        // then "+55 (11) 9876-5432".
        val mask: String = if (isInternational(number)) if (initialFormatting) "+## (##) # ####-####" else "+## (##) ####-####" else "#### - #####################"

        // remove the leading 00 before formatting
        val initialNumber =
            if (isInternational(number)) number.removeRange(0, 2).toString() else number

        var o = ""
        var numberOnly = ""
        numberOnly += initialNumber.replace("[^\\d]".toRegex(), "")

        var m = 0
        var n = 0
        while (m < mask.length && n < numberOnly.length) {
            val c: Char = mask[m]

            if (c == '#') {
                o += numberOnly[n]
                n++
            } else {
                o += c
            }
            m++
        }
        return o
    }

    fun isInternational(number: String?): Boolean {
        if (number.isNullOrEmpty()) return false
        return number.startsWith("0055")
    }

    /**
     * Keeps the plus sign, so "+55 (11) 9876-5432" becomes "+551198765432".
     */
    fun stripFormatting(phone: String): String {
        return phone.replace("[-() ]".toRegex(), "")
    }

    interface MaskCallbacks {

        fun onFilled()
        fun onEmpty()
    }
}
