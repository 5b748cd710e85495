/*
 * Builds DateMaskTextWatcher instances and defines the callbacks it fires as the masked text
 * becomes complete, partial or empty.
 */
package app.core

import android.text.TextWatcher
import android.widget.EditText

object DateMaskWatcherFactory {

    interface DateMaskListener {
        fun onDateComplete()
        fun onDateIncomplete()
        fun isEmpty()
    }

    fun createWatcher(editText: EditText, listener: DateMaskListener?): TextWatcher {
        return DateMaskTextWatcher(editText, listener)
    }
}
