/*
 * Formats typed digits into the ###.###.###-## pattern and reports the empty, first-character and
 * complete states through a callback. After each edit, the watcher from createMaskWatcher strips
 * non-digits, rebuilds the text with separators, and writes it back with itself detached before
 * notifying. stripFormatting turns masked text back into digits by removing dots and hyphens.
 */
package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object CpfMasker {

    /**
     * Holds the callback from the latest createMaskWatcher call; reading it before any call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callback: CpfMaskCallback

    fun createMaskWatcher(editText: EditText, callback: CpfMaskCallback): TextWatcher {
        this.callback = callback
        return CpfTextWatcher(editText, callback)
    }

    fun stripFormatting(cpf: String): String {
        val formatRegex = "[-.]"
        return cpf.replace(formatRegex.toRegex(), "")
    }

    class CpfTextWatcher(private val editText: EditText, private val callback: CpfMaskCallback) :
        TextWatcher {

        override fun afterTextChanged(s: Editable) {
            var maskedCpfString = ""
            val currentString: String = s.toString()

            val mask = "###.###.###-##"
            var cpfString = ""

            cpfString += currentString.replace("[^\\d]".toRegex(), "")

            var maskCount = 0
            var cpfCount = 0

            // Copies one digit for each '#' and the literal separator otherwise, stopping when
            // digits run out, so "1234" becomes "123.4" and digits beyond the eleventh are
            // dropped.
            while (maskCount < mask.length) {
                if (maskCount == mask.length || cpfCount == cpfString.length) {
                    break
                }

                if (mask[maskCount] == '#') {
                    maskedCpfString += cpfString[cpfCount]
                    cpfCount++
                } else {
                    maskedCpfString += mask[maskCount]
                }

                maskCount++
            }

            // Detached so that replacing the text below does not re-enter afterTextChanged
            // recursively.
            editText.removeTextChangedListener(this)

            s.replace(0, s.length, maskedCpfString)
            val isEmpty = ((s.isEmpty()))
            when {
                isEmpty -> {
                    this.callback.onEmpty()
                }
                s.length == 1 -> {
                    this.callback.onStarted()
                }
                // Length 14 means all eleven digits are present; lengths in between fire nothing.
                s.length == mask.length -> {
                    this.callback.onComplete()
                }
            }
            editText.addTextChangedListener(this)
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }


    }

    interface CpfMaskCallback {
        fun onEmpty()
        fun onStarted()
        fun onComplete()
    }
}
