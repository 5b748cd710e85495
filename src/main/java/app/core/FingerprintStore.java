/*
 * Keeps a password as ciphertext in the private SharedPreferences file "fingerprint", encrypted
 * with an AES/CBC/PKCS7 key held in the Android Keystore under the alias "fingerprint" that
 * requires user authentication. initKeyStore must run first, because it sets keyStore,
 * keyGenerator and cipher, which the other cryptographic methods use. authenticate then inits the
 * shared cipher for encryption when nothing is stored, or for decryption with the stored IV, and
 * hands it to the callback; the caller passes that holder back to encrypt or decrypt. Both context
 * scopes share one key and one preferences file but use different preference keys.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintStore implements FingerprintStorage {

    /**
     * Read only by shouldEnroll, to check that a user id is present.
     */
    public TokenHolder userStore;
    public BiometricCrypto fingerprintManager;
    public KeyGenerator keyGenerator;
    public SharedPreferences prefs;
    public Cipher cipher;
    public KeyStore keyStore;
    /**
     * Preference keys for the Base64 ciphertext and IV, chosen per scope in the constructor.
     */
    public String passwordKey;
    public String ivKey;
    /**
     * Set by authenticate: true when credentials were already stored, false when the call starts
     * an enrolment.
     */
    public boolean authenticated;
    public GlobalSettingsPrefs settings;

    public FingerprintStore(Context context,
                            GlobalSettingsPrefs settings,
                            TokenHolder userStore,
                            int contextScope) {

        this.settings = settings;
        this.userStore = userStore;

        prefs = context.getSharedPreferences("fingerprint", Context.MODE_PRIVATE);
        fingerprintManager = BiometricCrypto.from(context);

        // Scope 1 selects the auth keys, scope 2 the transaction keys; any other value throws
        // before the object is usable.
        if (contextScope == 1) {
            passwordKey = "pref_password_auth";
            ivKey = "pref_iv_auth";
        } else if (contextScope == 2) {
            passwordKey = "pref_password_transaction";
            ivKey = "pref_iv_transaction";
        } else {
            throw new IllegalArgumentException("Tipo desconhecido");
        }
    }

    /**
     * Decodes the stored Base64 ciphertext and runs it through the holder's cipher, which must
     * have been initialised in decrypt mode with the stored IV. Any failure, including no stored
     * password, is printed and yields null.
     */
    @Override
    public String decrypt(BiometricCrypto.CryptoObject cipherHolder) {

        String encryptedPassword = getEncryptedPassword();

        try {
            Cipher cipher = cipherHolder.getCipher();
            byte[] bytes = Base64.decode(encryptedPassword, Base64.NO_WRAP);
            byte[] passwordBytes = cipher.doFinal(bytes);

            // Uses the platform default charset, matching password.getBytes() in encrypt, so a
            // round trip gives back the same text.
            return new String(passwordBytes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns "ciphertext:iv" with both parts Base64 without line breaks. Both values are saved
     * only after doFinal succeeds, so a failure returns null and leaves the stored values
     * unchanged.
     */
    @Override
    public String encrypt(String password,
                          BiometricCrypto.CryptoObject cipherHolder) {
        try {
            Cipher cipher = cipherHolder.getCipher();
            // The IV must be read from the cipher that encrypts, since CBC decryption later needs
            // exactly this IV.
            String ivStr = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);
            String encryptedPassword = Base64.encodeToString(cipher.doFinal(password.getBytes()),
                    Base64.NO_WRAP);

            saveCredentials(encryptedPassword, ivStr);

            return encryptedPassword + ":" + ivStr;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the keystore, creates the key only if the alias is missing, and fetches a cipher
     * instance; exceptions are printed, so the fields set before the failure stay set and the rest
     * stay null.
     */
    @Override
    public void initKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeystore");
            keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

            keyStore.load(null);

            if (!keyStore.containsAlias("fingerprint")) {
                createKey("fingerprint", true);
            }

            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                    KeyProperties.BLOCK_MODE_CBC + "/" +
                    KeyProperties.ENCRYPTION_PADDING_PKCS7);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Credentials are saved, removed or cleared together with their IV, so in encrypt mode getIv()
     * is null and init picks a fresh IV. A null holder reaches the callback when the key was
     * invalidated and reset, or when cipher init throws.
     */
    @Override
    public void authenticate(AuthCallback callback) {
        int mode;
        if (!hasCredentials()) {
            mode = Cipher.ENCRYPT_MODE;
            authenticated = false;
        } else {
            mode = Cipher.DECRYPT_MODE;
            authenticated = true;
        }

        BiometricCrypto.CryptoObject cipherHolder =
                new BiometricCrypto.CryptoObject(cipher);
        // True exactly when this call is an enrolment (encrypt mode).
        boolean fromSettings = !authenticated;

        try {
            if (initCipher(cipher, mode, getIv())) {
                callback.accept(cipherHolder, fromSettings);
            } else {
                callback.accept(null, fromSettings);
            }
        } catch (Exception e) {
            callback.accept(null, fromSettings);
        }
    }

    /**
     * Generates an encrypt/decrypt AES key in CBC mode with PKCS7 padding that needs user
     * authentication. On API 24 and up, the flag decides whether enrolling new biometrics
     * invalidates it. Checked failures are rethrown unchecked.
     */
    public void createKey(String keyName, boolean invalidatedByBiometricEnrollment) {

        try {
            keyStore.load(null);

            KeyGenParameterSpec.Builder builder =
                    new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT |
                            KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);
            }

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Returns true once the key is loaded and the cipher initialised. It returns false after an
     * invalidated key has been replaced. Any other failure is rethrown as a RuntimeException,
     * which authenticate catches.
     */
    public final boolean initCipher(Cipher cipher, int mode, String iv) {
        try {
            SecretKey key =
                    (SecretKey) keyStore.getKey("fingerprint", null);
            if (iv == null) {
                cipher.init(mode, key);
            } else {
                // The IV is stored as Base64 text, so its bytes are decoded back to the raw IV.
                cipher.init(mode, key, new IvParameterSpec(Base64.decode(iv.getBytes(), Base64.NO_WRAP)));
            }
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            Logger.log(e);
            // The key can no longer be used: replace it and drop the ciphertexts it protected, so
            // the next authenticate starts a new enrolment.
            try {
                keyStore.deleteEntry("fingerprint");
                createKey("fingerprint", true);
                // Clears the whole file, because the deleted key encrypted the credentials of both
                // scopes and none can be decrypted any more.
                clearAll();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Needs both hardware detected and at least one enrolled fingerprint.
     */
    @Override
    public boolean isHardwareAvailable() {
        return fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * apply writes to disk asynchronously but updates memory at once, so getIv and
     * getEncryptedPassword see the new values immediately.
     */
    public final void saveCredentials(String password, String iv) {
        prefs.edit()
                .putString(passwordKey, password)
                .putString(ivKey, iv)
                .apply();
    }

    public final String getIv() {
        return prefs.getString(ivKey, null);
    }

    public final String getEncryptedPassword() {
        return prefs.getString(passwordKey, null);
    }

    /**
     * Presence is judged by the password key alone.
     */
    public boolean hasCredentials() {
        return getEncryptedPassword() != null;
    }

    /**
     * Requires stored credentials and a non-empty CPF from the global settings.
     */
    @Override
    public boolean canAuthenticate() {
        return hasCredentials()
                && !TextUtils.isEmpty(settings.getCpf());
    }

    /**
     * Enrolment is offered when a user id is present, nothing is stored for this scope yet and the
     * settings hold a CPF.
     */
    @Override
    public boolean shouldEnroll() {
        return userStore.getUserId() != null
                && !TextUtils.isEmpty(userStore.getUserId())
                && !hasCredentials()
                && !TextUtils.isEmpty(settings.getCpf());
    }

    /**
     * Removes only this scope's two keys; the other scope's credentials remain.
     */
    @Override
    public void clearCredentials() {
        prefs.edit().remove(passwordKey)
                .remove(ivKey)
                .apply();
    }

    /**
     * Empties the whole preferences file, including the other scope's credentials.
     */
    @Override
    public void clearAll() {
        prefs.edit().clear().apply();
    }
}
