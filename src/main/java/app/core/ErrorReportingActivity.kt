/*
 * Base activity whose logError passes each throwable to RxErrorHandler with this activity as
 * context.
 */
package app.core

import android.os.Bundle

abstract class ErrorReportingActivity : BaseActivity4() {
    open fun logError(throwable: Throwable) {
        RxErrorHandler.handleError(this, throwable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
