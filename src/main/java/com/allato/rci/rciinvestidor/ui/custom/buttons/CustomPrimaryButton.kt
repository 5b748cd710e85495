/*
 * A button with a loading state. startLoading disables it and swaps its text for a sending
 * message; stopLoading restores the saved text and re-enables it.
 */
package com.allato.rci.rciinvestidor.ui.custom.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.allato.rci.rciinvestidor.R

class CustomPrimaryButton(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {

    private var isLoading = false
    private var originalText: String? = null

    /**
     * Both methods run through post, so they apply in call order on the UI thread. The isLoading
     * flag makes repeated calls do nothing.
     */
    fun stopLoading() {
        this.post {
            if (isLoading) {
                isLoading = false
                isEnabled = true
                text = originalText
            }
        }
    }

    fun startLoading() {
        this.post {
            if (!isLoading) {
                isLoading = true
                isEnabled = false
                // Saved only on the first startLoading, so a second call cannot overwrite it with
                // the sending text.
                originalText = text.toString()
                text = context.getText(R.string.bt_state_sending)
            }
        }
    }
}
