/*
 * Rewrites an EditText's text on every edit by filling a mask: each '#' takes the next typed
 * digit, and other mask characters are copied as they are. PhoneMasker.createWatcher builds it,
 * setMask changes the pattern for later edits, and the optional callbacks learn whether the result
 * is empty.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MaskWatcher(
        private var mask: String,
        private val editText: EditText,
        private val callbacks: PhoneMasker.MaskCallbacks?
) : TextWatcher {

    override fun beforeTextChanged(
            charSequence: CharSequence,
            start: Int,
            count: Int,
            after: Int
    ) {
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        var numberOnly = ""
        var o = ""
        numberOnly += editable.toString().replace("[^\\d]".toRegex(), "")

        var m = 0
        var n = 0
        // Stops when either the mask or the digits run out. For example, mask "(##) ###" with
        // digits "123" gives "(12) 3", and digits beyond the mask are dropped.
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

        // Detached so that replacing the text does not call afterTextChanged again; it is
        // reattached at the end.
        editText.removeTextChangedListener(this)
        editable.replace(0, editable.length, o)

        if (editable.isNotEmpty()) callbacks?.onFilled() else callbacks?.onEmpty()

        editText.addTextChangedListener(this)
    }

    /**
     * Swaps the mask used from the next edit on (the phone steps switch between the Brazilian and
     * the international mask).
     */
    fun setMask(mask: String) {
        this.mask = mask
    }
}
