/*
 * Reformats a field's text as it is typed: non-digits are removed, the dash comes from the mask,
 * and the listener hears about cleared, first-digit and complete lengths.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

internal class CepTextWatcher constructor(private val editText: EditText, private val callback: CepInputHelper.CepInputListener) : TextWatcher {

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable) {
        var cep = ""
        cep += s.toString().replace(Regex("[^\\d]"), "")
        var mascara = "#####-###"
        var newCep = ""

        var indexCep = 0
        var indexMask = 0

        val maxLength = 9

        // The loop stops when either the digits or the nine mask slots run out. So "123456" gives
        // "12345-6", "12345" gets no dash, and digits after the eighth are dropped.
        while (indexMask < maxLength && indexCep < cep.length) {
            if (mascara[indexMask] == '#') {
                newCep += cep[indexCep++]
            } else {
                newCep += mascara[indexMask]
            }

            indexMask++
        }

        // The watcher is detached while the text is rewritten, so replace does not re-enter this
        // method.
        this.editText.removeTextChangedListener(this)
        s.replace(0, s.length, newCep)

        // A length of 9 means eight digits plus the dash.
        when (s.length) {
            0 -> callback.onCleared()
            1 -> callback.onFirstDigit()
            9 -> callback.onComplete()
        }
        this.editText.addTextChangedListener(this)
    }
}
