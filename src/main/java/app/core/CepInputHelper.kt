package app.core

import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

object CepInputHelper {
    private var callback: WeakReference<CepInputListener>? = null

    /**
     * The listener is also weakly referenced by this object, and the returned watcher keeps its own reference
     * to it.
     */
    fun createWatcher(editText: EditText, callback: CepInputListener): TextWatcher{
        setCallback(callback)
        return CepTextWatcher(editText, callback)
    }

    /**
     * Every hyphen is removed, so a masked value such as 12345-678 becomes 12345678.
     */
    fun removeDashes(cef: String): String{
        return cef.replace(Regex("[-]"), "")
    }

    fun setCallback(listener: CepInputListener){
        callback = WeakReference(listener)
    }

    interface CepInputListener{
        fun onCleared()
        fun onComplete()
        fun onFirstDigit()
    }
}
