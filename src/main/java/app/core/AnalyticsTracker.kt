/*
 * Sends app events to Facebook App Events and Firebase Analytics. Each public method passes a
 * Bundle to exactly one backend, either one it is given or one it packs from its arguments or a
 * purchase event object. logCategorizedEvent, logFacebookEvent and logFacebookPurchase go to
 * Facebook, while logPageEvent and logFirebasePurchase go to Firebase. Both loggers are created
 * once at construction from the given activity and shared by every call, so calls need no
 * particular order.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Currency

class AnalyticsTracker(private val activity: Activity) {

    private var firebaseAnalytics: FirebaseAnalytics
    private var facebookLogger: AppEventsLogger

    init {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        facebookLogger = AppEventsLogger.newLogger(activity)
    }

    /**
     * Sent only to Facebook, under the caller's event name, with the three values under the keys
     * category, action and label.
     */
    fun logCategorizedEvent(eventName: String, eventCategory: String, eventAction: String,
        eventLabel: String
    ) {
        val bundle = Bundle()
        bundle.putString("category", eventCategory)
        bundle.putString("action", eventAction)
        bundle.putString("label", eventLabel)

        logFacebookEvent(eventName, bundle)
    }

    fun logFacebookPurchase(facebookPurchaseEvent: FacebookPurchaseEvent) {
        val bundle = Bundle()
        bundle.putInt("fb_num_items", facebookPurchaseEvent.numItems)
        bundle.putString("fb_content_type", facebookPurchaseEvent.contentType)
        bundle.putString("fb_content_id", facebookPurchaseEvent.contentId)
        bundle.putString("fb_currency", facebookPurchaseEvent.currency)

        sendFacebookPurchase(facebookPurchaseEvent, bundle)
    }

    /**
     * Sent only to Firebase; the caller picks the event name while the parameter keys stay fixed.
     */
    fun logPageEvent(category: String, action: String, label: String, page: String,
        eventName: String
    ) {
        val bundle = Bundle()
        bundle.putString("categoria", category)
        bundle.putString("acao", action)
        bundle.putString("rotulo", label)
        bundle.putString("pagina", page)

        logFirebaseEvent(eventName, bundle)
    }

    /**
     * Item price and purchase value both come from investedValue, with currency fixed to BRL and
     * quantity to 1; tax is passed on as a string.
     */
    fun logFirebasePurchase(firebasePurchaseEvent: FirebasePurchaseEvent) {
        //Create bundle for ecommerce_purchase -> item
        val itemBundle = Bundle()
        itemBundle.putString("item_name", firebasePurchaseEvent.productName)
        itemBundle.putString("item_category", firebasePurchaseEvent.productCategory)
        itemBundle.putString("item_variant", firebasePurchaseEvent.productVariant)
        itemBundle.putString("item_brand", "Banco RCI Brasil")
        itemBundle.putDouble("price", firebasePurchaseEvent.investedValue)
        itemBundle.putString("currency", "BRL")
        itemBundle.putLong("quantity", 1)

        //Create bundle for ecommerce_purchase
        val bundle = Bundle()
        // The item bundle goes inside a one-element array under the key itens.
        bundle.putParcelableArray("itens", arrayOf(itemBundle))
        bundle.putString("affiliation", "Android")
        bundle.putDouble("value", firebasePurchaseEvent.investedValue)
        bundle.putString("tax", firebasePurchaseEvent.productTaxIr)
        bundle.putString("currency", "BRL")

        logFirebaseEvent("ecommerce_purchase", bundle)
    }

    fun logFacebookEvent(eventName: String, bundle: Bundle) {
        // Build-type guard: events are sent only from release builds
        if ("release".contentEquals("release")) {
            facebookLogger.logEvent(eventName, bundle)
        }
    }

    private fun sendFacebookPurchase(
        facebookPurchaseEvent: FacebookPurchaseEvent,
        parameters: Bundle
    ) {
        // The amount comes from price, and the currency object is parsed from the same code sent
        // as fb_currency, so that code must be a valid ISO 4217 code or Currency.getInstance
        // throws.
        facebookLogger.logPurchase(facebookPurchaseEvent.price, Currency.getInstance(facebookPurchaseEvent.currency), parameters)
    }

    private fun logFirebaseEvent(firebaseEventType: String, bundle: Bundle) {
        // Build-type guard: events are sent only from release builds
        if ("release".contentEquals("release")) {
            firebaseAnalytics.logEvent(firebaseEventType, bundle)
        }
    }
}
