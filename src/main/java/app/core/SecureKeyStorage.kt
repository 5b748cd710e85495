/*
 * Keeps one set of secret keys in memory and persists it in the default SharedPreferences.
 * initSecretKey must run first: it loads the keys stored for an alias on this device, creates new
 * ones if none load, and writes them back. encrypt and decrypt then use those in-memory keys
 * through SecretKeyCipher, and both return null when no keys are set or a CryptoException occurs.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest

class SecureKeyStorage(private val context: Context) {
    private var secretKeys: SecretKeyCipher.SecretKeys? = null
    @SuppressLint("HardwareIds")
    fun getDeviceSerial(context: Context): String {
        // Falls back to ANDROID_ID when Build.SERIAL is empty, so the preference name differs per
        // device.
        var id = Build.SERIAL
        if (TextUtils.isEmpty(id)) {
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        return id
    }
    private val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    /**
     * Produces a 44-character Base64 SHA-256 digest of the UTF-8 text, so the alias and device id
     * do not appear as the preference name; if hashing throws, the raw key is used.
     */
    fun hashKey(key: String): String {
        return try {
            val md = MessageDigest.getInstance("SHA-256")
            val textBytes = key.toByteArray(charset("UTF-8"))
            md.update(textBytes, 0, textBytes.size)
            Base64.encodeToString(md.digest(), Base64.NO_WRAP)
        } catch (ignore: Exception) {
            ignore.printStackTrace()
            key
        }
    }
    // Keys are stored under a hash of the alias combined with the device identifier.
    fun saveSecretKey(keyAlias: String, keys: SecretKeyCipher.SecretKeys): Boolean {
        val secretKey = keyAlias + getDeviceSerial(context = context)
        // commit writes synchronously, so the entry is persisted before this returns.
        sharedPreferences.edit().putString(hashKey(secretKey), keys.toString()).commit()
        return true
    }
    fun initSecretKey(keyAlias: String): Boolean {
        secretKeys = loadSecretKey(keyAlias = keyAlias)
        if (secretKeys == null) secretKeys = createSecretKey()
        if (secretKeys != null) {
            // Saves both freshly created and loaded keys.
            saveSecretKey(keyAlias = keyAlias, keys = secretKeys!!)
            return true
        }
        return false
    }
    fun createSecretKey(): SecretKeyCipher.SecretKeys? {
        return try {
            SecretKeyCipher.createSecretKey()
        } catch (e: CryptoException) {
            e.printStackTrace()
            null
        }
    }
    fun encrypt(data: String): String? {
        return secretKeys?.let {
            try {
                SecretKeyCipher.encrypt(data, it).toString()
            } catch (e: CryptoException) {
                e.printStackTrace()
                null
            }
        }
    }
    fun decrypt(data: String): String? {
        return secretKeys?.let {
            try {
                SecretKeyCipher.decrypt(payload = SecretKeyCipher.CipherPayload(data), secretKeys = it)
            } catch (e: CryptoException) {
                e.printStackTrace()
                null
            }
        }
    }
    fun loadSecretKey(keyAlias: String): SecretKeyCipher.SecretKeys? {
        val secretKey = keyAlias + getDeviceSerial(context)
        // Returns null when nothing is stored under the hashed name or the stored text fails to
        // parse.
        val content: String? = sharedPreferences.getString(hashKey(secretKey), null)
        return if (content != null) {
            try {
                SecretKeyCipher.parseSecretKeys(text = content)
            } catch (e: CryptoException) {
                e.printStackTrace()
                null
            }
        } else null
    }
}
