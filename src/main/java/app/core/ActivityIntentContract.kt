package app.core

import android.content.Context
import android.content.Intent

/**
 * Contract for starting an Activity with an intent and parsing its result.
 */
abstract class ActivityIntentContract {
    /**
     * Creates an intent for an Activity that can fulfill this contract.
     *
     * @param context context to use when constructing or resolving the [Intent].
     * @param input the goal to achieve.
     */
    abstract fun createIntent(context: Context, input: Any?): Intent

    /**
     * Parse a result received from an Activity.
     *
     * @param resultCode the result code returned from the activity.
     * @param intent the intent returned from the activity.
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): Any?

    /**
     * Returns a result available without starting the Activity, or null.
     */
    open fun getSynchronousResult(context: Context, input: Any?): ContractResult? = null

    /**
     * Object wrapping a known result.
     *
     * @param value the wrapped result.
     */
    class ContractResult(val value: Any?)
}
