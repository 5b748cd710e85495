package app.core;

/**
 * The fingerprint handler the view models use: keystore key set-up, the fingerprint request and
 * the password kept encrypted under the fingerprint-protected key. FingerprintStore implements it.
 */
public interface FingerprintStorage {

    /** Decrypts the stored password with the cipher that the fingerprint unlocked. */
    String decrypt(BiometricCrypto.CryptoObject cryptoObject);

    /** Encrypts and stores the password with the cipher that the fingerprint unlocked. */
    String encrypt(String password, BiometricCrypto.CryptoObject cryptoObject);

    /** Opens the keystore and makes the fingerprint key when it does not exist yet. */
    void initKeyStore();

    /** Prepares a cipher for the next fingerprint request and hands it to the callback. */
    void authenticate(AuthCallback<BiometricCrypto.CryptoObject, Boolean> callback);

    /** True when the device has a fingerprint sensor and at least one enrolled fingerprint. */
    boolean isHardwareAvailable();

    /** True when a password is stored for fingerprint login and a login is saved. */
    boolean canAuthenticate();

    /** True when fingerprint login can be offered to the current user. */
    boolean shouldEnroll();

    void clearCredentials();

    void clearAll();
}
