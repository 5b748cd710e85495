package app.core

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

object InputMasks {
    const val CPF_MASK = "###.###.###-##"
    const val CNPJ_MASK = "##.###.###/####-##"
    const val DATE_MASK = "##/##/####"
    const val CEP_MASK = "#####-###"
    const val BARCODE_MASK = "#####.#####  #####.######  #####.######  #  ##############"
    const val PHONE_MASK = "(##) ####-####"
    const val CELLPHONE_MASK = "(##) #####-####"
    const val INTERNATIONAL_PHONE_MASK = "+## (##) ####-####"
    const val INTERNATIONAL_CELLPHONE_MASK = "+## (##) #####-####"
    const val AAMMYY_MASK = "##/####"

    /**
     * Maps raw text to formatted MaskTextWatcher.
     *
     * @param mask characters representing the input and delimiters (such as #.#####.#)
     * @param editText EditText for which this watcher is listening
     * @return An effective TextWatcher to change the raw input
     */
    fun createWatcher(mask: String, editText: EditText): TextWatcher {
        return MaskTextWatcher(mask, editText)
    }

    /**
     * Keeps only the digits. Input without exactly 11 digits comes back unchanged. "12345678901"
     * and "123.456.789-01" both give "123.456.789-01".
     */
    fun formatCpf(cpf: String): String {
        var cnpjFormatado = cpf.replace("[^\\d]".toRegex(), "")
        if (cnpjFormatado.length != 11) return cpf
        var masterFormat = ""
        var i = 0
        var j = 0
        while (j < CPF_MASK.length && i < cnpjFormatado.length) {
            if( CPF_MASK[j]== '#' ){
                masterFormat += cnpjFormatado[i]
                i ++
            }else{
                masterFormat += CPF_MASK[j]
            }
            j++
        }
        return masterFormat
    }

    fun expiryMask(): String = AAMMYY_MASK

    class MaskTextWatcher(private val mask: String, private val editText: EditText) : TextWatcher {

        override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
        ) {
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            var masterFormat = ""

            // The text is rebuilt from its digits on every edit, so delimiters the user types or
            // deletes are dropped and put back by the mask.
            val clean = Regex("[^\\d]").replace("" + s, "")

            var i = 0
            var j = mask.indices.iterator()
            // Stops when the digits run out, so no trailing delimiter is added: "1234" under
            // DATE_MASK gives "12/34". Digits beyond the mask's '#' count are dropped.
            while (j.hasNext() && i < clean.length) {
                val pos = j.nextInt()
                masterFormat += if (mask[pos] == '#') {
                    clean[i++]
                } else {
                    mask[pos]
                }
            }
            // Remove the listener, so we don't end up with a stack overflow
            editText.removeTextChangedListener(this)
            // Set the text of the view to the masked characters
            s.replace(0, s.length, masterFormat)
            // Add the listener back to the view
            editText.addTextChangedListener(this)
        }
    }
}
