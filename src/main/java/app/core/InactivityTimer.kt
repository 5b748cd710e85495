/*
 * Shows an inactivity dialog once five minutes pass without restartTimer being called. A Handler
 * posts a single timeout task at construction. When the task fires, the dialog appears at once if
 * the host is resumed; otherwise it waits until onResumed. pauseTimer cancels the task and blocks
 * restarts until resumeTimer posts it again.
 */
package app.core

import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

class InactivityTimer(
    activity: AppCompatActivity,
    requestCode: String,
    appArea: String
) {
    private var activity: AppCompatActivity? = activity
    private var requestCode: String? = requestCode
    private var appArea: String? = appArea

    /**
     * resumed mirrors the host's lifecycle, dialogPending records a timeout that fired while not
     * resumed, and stopped blocks both restartTimer and the dialog.
     */
    private var resumed = false
    private var dialogPending = false
    private var stopped = false

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the timer must be
     * created on a thread that has one.
     */
    private val handler = Handler()
    private val timeoutTask = Runnable { handleTimeout(this) }

    init {
        scheduleTimeout()
    }

    fun onResumed() {
        // A timeout missed while in the background is shown now, and only once.
        if (dialogPending) {
            dialogPending = false
            showInactivityDialog()
        }
        resumed = true
    }

    fun restartTimer() {
        // While paused this does nothing, so activity cannot re-arm a paused timer.
        if (!stopped) {
            cancelTimeout()
            scheduleTimeout()
        }
    }

    fun resumeTimer() {
        postTimeout()
        stopped = false
    }

    fun pauseTimer() {
        cancelTimeout()
        stopped = true
    }

    fun isTimerPaused(): Boolean = stopped

    fun onPaused() {
        resumed = false
    }

    private fun showInactivityDialog() {
        // Nothing is shown while paused or when any argument is missing. An empty appArea also
        // skips the dialog.
        if (requestCode == null || activity == null || stopped) return
        val tag = "INACTIVITY_DIALOG"
        if (!appArea.isNullOrEmpty()) {
            InactivityDialogFragment
                .newInstance(requestCode!!, appArea!!)
                .show(activity!!.supportFragmentManager, tag)
        }
    }

    private fun scheduleTimeout() {
        postTimeout()
    }

    private fun postTimeout() {
        handler.postDelayed(timeoutTask, TIMEOUT_IN_MILLIS)
    }

    private fun cancelTimeout() {
        handler.removeCallbacks(timeoutTask)
    }

    companion object {
        /**
         * 5 * 60 * 1000 = 300000 ms.
         */
        private val TIMEOUT_IN_MILLIS = 5 * 60 * 1_000L

        // Shows the dialog right away when resumed, otherwise on the next resume
        private fun handleTimeout(timer: InactivityTimer) = with(timer) {
            if (resumed) {
                showInactivityDialog()
            } else {
                dialogPending = true
            }
        }
    }
}
