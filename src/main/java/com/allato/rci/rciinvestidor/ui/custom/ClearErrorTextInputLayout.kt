/*
 * Extends the material TextInputLayout so that an error clears itself on the next edit and
 * switches the inner text color. It also adds helpers that move the field between a dimmed,
 * disabled look (showing the loading text or a read-only value) and an enabled, editable look.
 * setError installs one ErrorWatcher per layout, and the watcher's null error goes back through
 * setError. Most helpers run inside post, so they take effect after the current UI message.
 * isLoading and restoreAfterLoading detect the loading look by comparing the text with the
 * tx_loading string, so a real value equal to that string also reads as loading.
 */
package com.allato.rci.rciinvestidor.ui.custom

import androidx.core.content.ContextCompat

import android.content.Context
import android.graphics.ColorFilter
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout
import com.allato.rci.rciinvestidor.R
import androidx.core.graphics.drawable.DrawableCompat

class ClearErrorTextInputLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : TextInputLayout(context, attrs) {

    private var errorWatcher: ErrorWatcher? = null

    override fun setError(error: CharSequence?) {
        super.setError(error)

        if (errorWatcher == null) {
            errorWatcher = ErrorWatcher(this)
        }

        // Throws if no EditText has been attached to the layout when an error is set.
        val editText = editText!!
        // Removing before adding keeps a single registration of the watcher, however often
        // setError is called.
        editText.removeTextChangedListener(errorWatcher!!)
        editText.addTextChangedListener(errorWatcher!!)
        editText.setTextColor(ContextCompat.getColor(this.context,
                if (error == null) R.color.open_account_edit_text else R.color.open_account_edit_text_error))
    }

    inner class ErrorWatcher(val inputLayout: TextInputLayout) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            // inputLayout is this layout, so this call goes back through the overridden setError,
            // which sets the text color again. The next line must therefore come after it.
            inputLayout.error = null
            inputLayout.editText!!.setTextColor(ContextCompat.getColor(context, R.color.open_account_edit_text))
        }

        override fun afterTextChanged(editable: Editable) {}
    }

    private val backgroundDefaultColorFilter: ColorFilter?
        get() = if (editText != null && editText!!.background != null) {
            DrawableCompat.getColorFilter(editText!!.background)
        } else null

    fun refreshState(){
        val charCount = editText?.text.toString().length
        // If the field has text, it is kept and shown as a disabled value; an empty field shows
        // the loading text instead.
        if(charCount > 0){
            showValue(editText?.text.toString())
        } else {
            showLoading()
        }
    }

    fun restoreAfterLoading(){
        val isLoading = editText?.text.toString() == context.getString(R.string.tx_loading)
        if(!isLoading){
            animate()?.alpha(1f)
            editText?.isEnabled = true
        } else {
            animate()?.alpha(1f)
            // Clears the loading text so it does not stay behind as the field's value once the
            // field is enabled again.
            editText!!.text = null
            if(hint != null) { hint = hint }
            editText?.isEnabled = true
        }
    }

    fun isLoading() : Boolean {
        return editText?.text.toString() == context.getString(R.string.tx_loading)
    }

    /**
     * Because this is posted, isLoading called right after showLoading returns still sees the old
     * text.
     */
    fun showLoading(){
        post{
            editText?.isEnabled = false
            animate().alpha(0.5F)
            editText?.text = SpannableStringBuilder(context.getString(R.string.tx_loading))
        }
    }

    fun showValue(value: String){
        post{
            editText?.isEnabled = false
            animate().alpha(0.5F)
            editText?.text = SpannableStringBuilder(value)
        }
    }

    fun disableInput(){
        post{
            editText?.isClickable = false
            editText?.isEnabled = false
            animate().alpha(0.5F)
        }
    }
    fun enableInput(){
        post{
            editText?.isClickable = true
            editText?.isEnabled = true
            animate().alpha(1F)
        }
    }

    fun resetWithHint(hint: String?){
        post{
            editText!!.isEnabled = true
            animate()?.alpha(1F)
            editText!!.text = null
            // A null hint leaves the current hint as it is.
            hint?.let {this.hint = hint}
        }
    }

    fun resetWithValue(hint: String?, value: String?){
        post{
            editText?.isEnabled = true
            animate()?.alpha(1F)
            editText?.text = SpannableStringBuilder(value)
            hint?.let {this.hint = hint}
        }
    }

}
