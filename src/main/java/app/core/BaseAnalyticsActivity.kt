/*
 * Each send method forwards its arguments unchanged to one AnalyticsTracker call. The argument
 * order differs between sendEvent and sendEventWithDetails.
 */
package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base that only sends analytics events (Firebase and Facebook) through
 * AnalyticsTracker.
 */
abstract class BaseAnalyticsActivity : AppCompatActivity() {

    private lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracker is created before super.onCreate, so events sent during it already find the
        // tracker set. Calling a send method before onCreate throws
        // UninitializedPropertyAccessException.
        analyticsTracker = AnalyticsTracker(this)
        super.onCreate(savedInstanceState)
    }

    fun sendEvent(eventName: String, category: String, action: String, label: String) {
        analyticsTracker.logCategorizedEvent(eventName, category, action, label)
    }

    fun sendEventWithDetails(category: String, action: String, label: String, page: String, eventName: String) {
        analyticsTracker.logPageEvent(category, action, label, page, eventName)
    }

    fun sendFacebookEvent(eventName: String, bundle: Bundle) {
        analyticsTracker.logFacebookEvent(eventName, bundle)
    }
}
