/*
 * Rebuilds an EditText's text into the "##/##/####" pattern from its digits after each edit and
 * tells an optional listener whether the result is full, partial or empty.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.core.DateMaskWatcherFactory.DateMaskListener

class DateMaskTextWatcher(
    private val editText: EditText,
    private val listener: DateMaskListener?
) : TextWatcher {

    private val mask = "##/##/####"

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // NO-OP
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // NO-OP
    }

    override fun afterTextChanged(s: Editable) {
        val unmasked = s.toString().replace("[^\\d]".toRegex(), "")
        val masked = buildString {
            var i = 0
            for (j in mask.indices) {
                // Stops when the digits run out, so "1205" becomes "12/05" with no trailing slash,
                // and digits past the eighth are dropped.
                if (i >= unmasked.length) break
                if (mask[j] == '#') {
                    append(unmasked[i++])
                } else {
                    append(mask[j])
                }
            }
        }

        // Detached while the text is replaced so this edit does not re-enter afterTextChanged.
        editText.removeTextChangedListener(this)

        s.replace(0, s.length, masked)

        when {
            // Ten characters means all eight digits plus both slashes.
            s.length == 10 -> listener?.onDateComplete()
            s.isEmpty() -> listener?.isEmpty()
            else -> listener?.onDateIncomplete()
        }

        editText.addTextChangedListener(this)
    }
}
