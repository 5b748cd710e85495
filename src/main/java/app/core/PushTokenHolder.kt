/*
 * Fetches the Firebase messaging token asynchronously and passes it to the listener. Failed
 * fetches are dropped without a callback. The listener must be set before a fetch succeeds.
 */
package app.core

import com.google.firebase.messaging.FirebaseMessaging

open class PushTokenHolder {
    open var listener: PushTokenListener? = null

    fun requestToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@addOnCompleteListener
            }

            val token: String? = task.result

            listener!!.onTokenReceived(token!!)
        }
    }

    interface PushTokenListener {
        fun onTokenReceived(token: String)
    }
}
