/*
 * Keeps app-wide settings in one private SharedPreferences file. The CPF and the app secret are
 * stored under hashed keys with values encrypted through SecureKeyStorage, while counters and
 * flags are stored as plain keys and values. Every write uses apply, so the in-memory value
 * changes at once and the disk write happens later. Some reads also write: the first-access and
 * know-more checks change their own flag, so a second call can answer differently from the first.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Completable

class GlobalSettingsPrefs(context: Context, private val encryptionHandler: SecureKeyStorage) {
    companion object {
        private const val USER_CPF = "pref_cpf"
        private const val SECRET_KEY = "app_secret"
        private const val AUTH_COUNT = "pref_auth_count"
        private const val FIRST_ACCESS = "first_access"
        private const val FINGERPRINT_STATE = "user_want_register_fingerprint"
        private const val USER_SHOWN_KNOW_MORE = "user_shown_promotional_code_know_more"
        private const val HAS_USER_ANSWERED_LGPD = "has_user_answered_lgpd"
        private const val POSTPONE_RATE_APP = "postpone_rate_app"
        private const val REGISTRATION_PENDING = "registration_pending"
        private const val MAINTENANCE = "maintenance"
        private const val SHOW_NEW_PRODUCTS_DIALOG = "show_new_products_dialog"
    }

    private var isInitialized = true

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences("global_settings_prefs", Context.MODE_PRIVATE)

    /**
     * Runs during construction, so it has finished before any method can call hashKey, encrypt or
     * decrypt.
     */
    init {
        encryptionHandler.initSecretKey("global_settings")
    }

    fun clearCpf() {
        // Must use the same hashed key as saveCpf, or the stored value would not be found.
        sharedPreferences.edit().remove(encryptionHandler.hashKey(USER_CPF)).apply()
    }

    fun getCpf(): String? {
        // A missing entry stays null and decrypt is not called.
        return sharedPreferences.getString(encryptionHandler.hashKey(USER_CPF), null)?.let {
            encryptionHandler.decrypt(it)
        }
    }

    fun getAppSecret(): String? {
        return sharedPreferences.getString(encryptionHandler.hashKey(SECRET_KEY), null)?.let {
            encryptionHandler.decrypt(it)
        }
    }

    fun getAuthCount(): Int{
        return sharedPreferences.getInt(AUTH_COUNT, 0)
    }

    fun isFirstAccess(): Boolean {
        val result = sharedPreferences.getBoolean(FIRST_ACCESS, false)
        if (!result) sharedPreferences.edit().putBoolean(FIRST_ACCESS, true).apply()
        return result
    }

    fun incrementAuthCount(){
        sharedPreferences.edit().putInt(AUTH_COUNT, getAuthCount() + 1).apply()
    }

    fun postponeRateApp(){
        sharedPreferences.edit().putBoolean(POSTPONE_RATE_APP, true).apply()
    }

    fun clearPostponeRateApp(){
        sharedPreferences.edit().putBoolean(POSTPONE_RATE_APP, false).apply()
    }

    /**
     * True only at exactly 5 or 25 authentications; for example, five incrementAuthCount calls
     * from zero give 5 and true, and a sixth gives 6 and false.
     */
    fun shouldAskRateApp(): Boolean {
        val authCount = getAuthCount()

        if(authCount == 5 || authCount == 25){
            return true
        }

        return false
    }

    /** The rating prompt is due at this count, or was postponed and is asked again. */
    fun isPromotionDialogPending(): Boolean =
        shouldAskRateApp() || sharedPreferences.getBoolean(POSTPONE_RATE_APP, false)

    fun saveCpf(cpf: String) {
        val encrypted = encryptionHandler.encrypt(cpf)
        sharedPreferences
                .edit()
                .putString(encryptionHandler.hashKey(USER_CPF), encrypted)
                .apply()
    }

    /**
     * The Completable is already complete when returned; encryption runs before it is created, so
     * a failure there throws to the caller instead of reaching the Completable.
     */
    fun saveAppSecret(secret: String): Completable {
        val encrypted = encryptionHandler.encrypt(secret)
        sharedPreferences.edit().putString(encryptionHandler.hashKey(SECRET_KEY), encrypted).apply()
        return Completable.complete()
    }

    /**
     * Stores only the answered flag from the response body.
     */
    fun saveLgpdStatus(statusResponseBody: GetLgpdStatusResponseBody): Completable {
        sharedPreferences.edit()
                .putBoolean(HAS_USER_ANSWERED_LGPD, statusResponseBody.answered)
                .apply()
        return Completable.complete()
    }

    fun saveFingerprintPreference(value: Boolean){
        sharedPreferences.edit()
                .putBoolean(FINGERPRINT_STATE, value)
                .apply()
    }

    fun hasUserAnsweredLgpd(): Boolean {
        // Defaults to true when nothing has been saved yet.
        val result = sharedPreferences.getBoolean(HAS_USER_ANSWERED_LGPD, true)
        return result
    }

    fun wantsRegisterFingerprint(): Boolean {
        // Defaults to true until saveFingerprintPreference stores a value.
        val result = sharedPreferences.getBoolean(FINGERPRINT_STATE, true)
        return result
    }

    /**
     * Marks that a device registration was left unfinished (set when the CPF on this device changes).
     */
    fun setRegistrationPending(pending: Boolean) {
        sharedPreferences.edit()
                .putBoolean(REGISTRATION_PENDING, pending)
                .apply()
    }

    /**
     * Drops the unfinished-registration mark once the user has logged in.
     */
    fun clearPendingRegistration() {
        // Removes the key instead of writing false, so later reads get whatever default the reader
        // passes.
        sharedPreferences.edit()
                .remove(REGISTRATION_PENDING)
                .apply()
    }

    /** The stored maintenance flag; false until something stores it. */
    val isMaintenance: Boolean
        get() = sharedPreferences.getBoolean(MAINTENANCE, false)

    /** Stores whether the new-products dialog should still be shown. */
    fun setShowNewProductsDialog(show: Boolean) {
        sharedPreferences.edit().putBoolean(SHOW_NEW_PRODUCTS_DIALOG, show).apply()
    }

    /**
     * Returns true on the first call only; it then writes false, and every later call returns
     * false.
     */
    fun shouldShowKnowMore(): Boolean {
        val result = sharedPreferences.getBoolean((USER_SHOWN_KNOW_MORE), true)
        if (result) sharedPreferences.edit().putBoolean(USER_SHOWN_KNOW_MORE, false).apply()
        return result
    }
}
