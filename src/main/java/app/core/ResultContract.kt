/*
 * Launches the caller's own Intent unchanged and wraps the result code and returned Intent in an
 * ActivityResult.
 */
package app.core

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class ResultContract : ActivityResultContract<Intent?, ActivityResult>() {

    override fun createIntent(context: Context, input: Intent?): Intent {
        // A null input throws NullPointerException here, before anything is launched.
        return buildIntent(context, input!!)
    }

    fun buildIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
