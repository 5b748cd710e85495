/*
 * Sets up the application process: it loads extra dex files, ends the process if a device check
 * fails, and then turns on Firebase Messaging. It asks Firebase for a push token, and only a
 * successful result leads to initMarketingCloud. That method builds the Marketing Cloud push
 * settings from string resources and the Firebase sender id, then passes them to
 * SFMCSdk.configure. The SDK reports its init result to one shared listener, which ignores it.
 */
package com.allato.rci.rciinvestidor

import android.app.Application
import android.content.Context
import app.core.BaseApplication
import app.core.DeviceChecks
import androidx.multidex.MultiDex
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import kotlin.system.exitProcess

class App: BaseApplication() {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex.install runs in attachBaseContext, which comes before onCreate, so classes in
        // secondary dex files can load once onCreate starts.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Refuse to run when any device check fails.
        if (DeviceChecks.isRooted(this) || DeviceChecks.isEmulator(this) || DeviceChecks.isTampered(this)) {
            // The process ends with status 0 before any Firebase or Marketing Cloud setup. The ||
            // checks stop at the first check that returns true.
            exitProcess(0)
        }

        FirebaseMessaging.getInstance().isAutoInitEnabled = true
        // The listener runs on both success and failure, so onTokenFetched has to check the
        // outcome itself.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { onTokenFetched(task = it) }
    }

    /**
     * A failed token task returns quietly, so Marketing Cloud is not configured in that run and
     * nothing here tries again.
     */
    private fun onTokenFetched(task: Task<String>) {
        if (!task.isSuccessful)
            return

        // The !! throws if the task succeeded but its result is null.
        initMarketingCloud(task.result!!)
    }

    fun initMarketingCloud(token: String) {
        // The SDK's configure call is given the application context cast to Application.
        val app: Application = applicationContext as Application
        SFMCSdk.configure(app, SFMCSdkModuleConfig.Builder().apply {
            pushModuleConfig = MarketingCloudConfig.builder().apply {
                setApplicationId(getString(R.string.marketing_cloud_app_id))
                setAccessToken(getString(R.string.marketing_cloud_access_token))
                // The Firebase project's sender id is what is passed as the sender id.
                setSenderId(FirebaseApp.getInstance().options.gcmSenderId!!)
                setMarketingCloudServerUrl(getString(R.string.marketing_cloud_server_url))
                setMid(getString(R.string.marketing_cloud_mid))
                // Push notifications from the SDK use R.mipmap.ic_logo_round as their icon.
                setNotificationCustomizationOptions(NotificationCustomizationOptions.create(
                    R.mipmap.ic_logo_round
                ))
            }.build(applicationContext)
        }.build(), InitStatusListener.instance)
    }

    /**
     * Implements the function type (InitializationStatus) -> Unit so the object can be passed
     * straight in as the SDK callback. invoke only forwards to onInitStatus.
     */
    class InitStatusListener: (InitializationStatus) -> Unit {
        companion object {
            /**
             * Every configure call reuses this single instance.
             */
            val instance = InitStatusListener()
        }

        override fun invoke(initStatus: InitializationStatus) {
            onInitStatus(initStatus)
        }

        // The initialization result is ignored.
        fun onInitStatus(initStatus: InitializationStatus) {}
    }
}
