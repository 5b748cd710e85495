package app.core

import android.content.Context
import android.content.Intent

class ResultContract : ActivityIntentContract() {

    override fun createIntent(context: Context, input: Intent?): Intent {
        // A null input throws NullPointerException; otherwise the intent is returned unchanged.
        return buildIntent(context, input!!)
    }

    fun buildIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    companion object
}
