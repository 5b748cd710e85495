package app.core

import android.app.Activity

/**
 * The redeem screen's action button: it leaves the current step, as the toolbar's back arrow does.
 */
object ActionButtonHandler {

    fun onClick(activity: Activity) {
        activity.onBackPressed()
    }
}
