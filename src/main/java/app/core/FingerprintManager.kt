package app.core

import android.os.CancellationSignal
import android.widget.ImageView
import android.widget.TextView

/**
 * Listens for a fingerprint on behalf of the fingerprint dialog, through [BiometricCrypto], and
 * writes the sensor's error and help messages into the dialog's status text. A recognised
 * fingerprint and an error that ends the request go to [FingerprintCallback]; an error caused by
 * stopListening is not reported. The icon is the dialog's sensor icon, which keeps the look the
 * layout gives it.
 */
class FingerprintManager(
    private val crypto: BiometricCrypto,
    @Suppress("UNUSED_PARAMETER") icon: ImageView,
    private val status: TextView,
    private val callback: FingerprintCallback
) {
    interface FingerprintCallback {
        fun onFingerprintSucceeded(cryptoObject: BiometricCrypto.CryptoObject)
        fun onFingerprintFailed()
    }

    private var cancellationSignal: CancellationSignal? = null
    private var selfCancelled = false

    /**
     * Does nothing without a sensor or enrolled fingerprints.
     */
    fun startListening(cryptoObject: BiometricCrypto.CryptoObject?) {
        if (!crypto.isHardwareDetected() || !crypto.hasEnrolledFingerprints()) return
        val signal = CancellationSignal()
        cancellationSignal = signal
        selfCancelled = false
        crypto.authenticate(cryptoObject, signal, object : BiometricCrypto.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence?) {
                if (selfCancelled) return
                status.text = errString
                callback.onFingerprintFailed()
            }

            override fun onAuthenticationHelp(helpCode: Int, helpString: CharSequence?) {
                status.text = helpString
            }

            override fun onAuthenticationSucceeded(cryptoObject: BiometricCrypto.CryptoObject?) {
                if (cryptoObject != null) callback.onFingerprintSucceeded(cryptoObject)
                else callback.onFingerprintFailed()
            }
        })
    }

    fun stopListening() {
        cancellationSignal?.let {
            selfCancelled = true
            it.cancel()
        }
        cancellationSignal = null
    }
}
