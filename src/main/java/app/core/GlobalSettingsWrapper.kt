/*
 * Thin wrapper over GlobalSettingsPrefs that saves the app secret and LGPD status as Completables
 * and reports whether LGPD was answered.
 */
package app.core

import io.reactivex.Completable

class GlobalSettingsWrapper(private val globalSettings: GlobalSettingsPrefs) {
    fun submitCode(code: String): Completable = globalSettings.saveAppSecret(code)

    fun sendStatus(statusResponseBody: GetLgpdStatusResponseBody): Completable = globalSettings.saveLgpdStatus(
        statusResponseBody
    )

    fun isEnabled() = globalSettings.hasUserAnsweredLgpd()
}
