package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.CancellationSignal;

import javax.crypto.Cipher;

/**
 * Access to the fingerprint sensor through the platform FingerprintManager (API 23 and up). On
 * older devices, or without the fingerprint feature, it reports no hardware and no enrolled
 * fingerprints. CryptoObject carries the cipher that a successful authentication unlocks.
 */
public final class BiometricCrypto {

    private final Context context;

    private BiometricCrypto(Context context) {
        this.context = context;
    }

    public static BiometricCrypto from(Context context) {
        return new BiometricCrypto(context);
    }

    public boolean isHardwareDetected() {
        android.hardware.fingerprint.FingerprintManager manager = getManager();
        return manager != null && manager.isHardwareDetected();
    }

    public boolean hasEnrolledFingerprints() {
        android.hardware.fingerprint.FingerprintManager manager = getManager();
        return manager != null && manager.hasEnrolledFingerprints();
    }

    /**
     * Starts listening for a fingerprint that unlocks the cipher of cryptoObject. Does nothing
     * when there is no fingerprint manager. Cancel through the signal.
     */
    public void authenticate(final CryptoObject cryptoObject,
                             CancellationSignal cancellationSignal,
                             final AuthenticationCallback callback) {
        android.hardware.fingerprint.FingerprintManager manager = getManager();
        if (manager == null) {
            return;
        }
        android.hardware.fingerprint.FingerprintManager.CryptoObject platformCrypto =
                cryptoObject == null ? null
                        : new android.hardware.fingerprint.FingerprintManager.CryptoObject(cryptoObject.getCipher());
        manager.authenticate(platformCrypto, cancellationSignal, 0,
                new android.hardware.fingerprint.FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        callback.onAuthenticationError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                        callback.onAuthenticationHelp(helpCode, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            android.hardware.fingerprint.FingerprintManager.AuthenticationResult result) {
                        android.hardware.fingerprint.FingerprintManager.CryptoObject unlocked =
                                result.getCryptoObject();
                        callback.onAuthenticationSucceeded(
                                unlocked == null || unlocked.getCipher() == null
                                        ? null : new CryptoObject(unlocked.getCipher()));
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        callback.onAuthenticationFailed();
                    }
                }, null);
    }

    private android.hardware.fingerprint.FingerprintManager getManager() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return null;
        }
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return null;
        }
        return context.getSystemService(android.hardware.fingerprint.FingerprintManager.class);
    }

    /**
     * The cipher a fingerprint authentication unlocks.
     */
    public static class CryptoObject {
        private final Cipher cipher;

        public CryptoObject(Cipher cipher) {
            this.cipher = cipher;
        }

        public Cipher getCipher() {
            return cipher;
        }
    }

    /**
     * Outcome of authenticate. onAuthenticationError ends the request; onAuthenticationFailed
     * reports one finger that was not recognised while the sensor keeps listening.
     */
    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errorCode, CharSequence errString) {
        }

        public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        }

        /** cryptoObject is null when the request carried none. */
        public void onAuthenticationSucceeded(CryptoObject cryptoObject) {
        }

        public void onAuthenticationFailed() {
        }
    }
}
