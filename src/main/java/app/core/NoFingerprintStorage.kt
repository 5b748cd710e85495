package app.core

/**
 * The fingerprint handler for devices below API 23, which have no fingerprint hardware the app can
 * use: nothing is stored, nothing can be authenticated.
 */
class NoFingerprintStorage : FingerprintStorage {
    override fun decrypt(cryptoObject: BiometricCrypto.CryptoObject): String = ""

    override fun encrypt(password: String, cryptoObject: BiometricCrypto.CryptoObject): String = ""

    override fun initKeyStore() {}

    override fun authenticate(callback: AuthCallback<BiometricCrypto.CryptoObject, Boolean>) {}

    override fun isHardwareAvailable(): Boolean = false

    override fun canAuthenticate(): Boolean = false

    override fun shouldEnroll(): Boolean = false

    override fun clearCredentials() {}

    override fun clearAll() {}
}
