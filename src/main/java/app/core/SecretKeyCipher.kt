package app.core

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Symmetric encryption for values kept in shared preferences: AES-CBC with PKCS5 padding for
 * confidentiality and an HMAC-SHA256 over IV and ciphertext for integrity (encrypt-then-MAC).
 * Keys and payloads are written as Base64 (no wrap) parts joined by ':'. Every failure is reported
 * as CryptoException.
 */
object SecretKeyCipher {
    private const val CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding"
    private const val CIPHER = "AES"
    private const val AES_KEY_LENGTH_BITS = 128
    private const val IV_LENGTH_BYTES = 16
    private const val HMAC_ALGORITHM = "HmacSHA256"
    private const val HMAC_KEY_LENGTH_BYTES = 32

    /**
     * The AES key and the HMAC key. toString gives "aesKey:hmacKey", which parseSecretKeys reads
     * back.
     */
    class SecretKeys(val confidentialityKey: SecretKey, val integrityKey: SecretKey) {
        override fun toString(): String =
            encode(confidentialityKey.encoded) + ":" + encode(integrityKey.encoded)
    }

    /**
     * One encrypted value: IV, MAC and ciphertext. toString gives "iv:mac:ciphertext", which the
     * String constructor reads back.
     */
    class CipherPayload private constructor(parts: List<ByteArray>) {
        val iv: ByteArray = parts[0]
        val mac: ByteArray = parts[1]
        val cipherText: ByteArray = parts[2]

        constructor(iv: ByteArray, mac: ByteArray, cipherText: ByteArray) : this(listOf(iv, mac, cipherText))

        /**
         * Parses "iv:mac:ciphertext"; throws CryptoException when the text has another form.
         */
        constructor(text: String) : this(decodeParts(text, 3))

        override fun toString(): String = encode(iv) + ":" + encode(mac) + ":" + encode(cipherText)
    }

    fun createSecretKey(): SecretKeys {
        try {
            val keyGenerator = KeyGenerator.getInstance(CIPHER)
            keyGenerator.init(AES_KEY_LENGTH_BITS)
            val confidentialityKey = keyGenerator.generateKey()
            val integrityKeyBytes = ByteArray(HMAC_KEY_LENGTH_BYTES)
            SecureRandom().nextBytes(integrityKeyBytes)
            return SecretKeys(confidentialityKey, SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM))
        } catch (e: GeneralSecurityException) {
            throw CryptoException("Could not create the secret keys", e)
        }
    }

    /**
     * Reads keys written by SecretKeys.toString.
     */
    fun parseSecretKeys(text: String): SecretKeys {
        val parts = decodeParts(text, 2)
        return SecretKeys(SecretKeySpec(parts[0], CIPHER), SecretKeySpec(parts[1], HMAC_ALGORITHM))
    }

    fun encrypt(data: String, secretKeys: SecretKeys): CipherPayload {
        try {
            val iv = ByteArray(IV_LENGTH_BYTES)
            SecureRandom().nextBytes(iv)
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKeys.confidentialityKey, IvParameterSpec(iv))
            val cipherText = cipher.doFinal(data.toByteArray(Charsets.UTF_8))
            return CipherPayload(iv, mac(iv, cipherText, secretKeys.integrityKey), cipherText)
        } catch (e: GeneralSecurityException) {
            throw CryptoException("Could not encrypt", e)
        }
    }

    /**
     * Checks the MAC before decrypting; a payload whose MAC does not match is refused.
     */
    fun decrypt(payload: CipherPayload, secretKeys: SecretKeys): String {
        try {
            val expectedMac = mac(payload.iv, payload.cipherText, secretKeys.integrityKey)
            if (!MessageDigest.isEqual(expectedMac, payload.mac)) {
                throw CryptoException("MAC does not match")
            }
            val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKeys.confidentialityKey, IvParameterSpec(payload.iv))
            return String(cipher.doFinal(payload.cipherText), Charsets.UTF_8)
        } catch (e: CryptoException) {
            throw e
        } catch (e: GeneralSecurityException) {
            throw CryptoException("Could not decrypt", e)
        }
    }

    private fun mac(iv: ByteArray, cipherText: ByteArray, integrityKey: SecretKey): ByteArray {
        val mac = Mac.getInstance(HMAC_ALGORITHM)
        mac.init(integrityKey)
        mac.update(iv)
        return mac.doFinal(cipherText)
    }

    private fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    private fun decodeParts(text: String, count: Int): List<ByteArray> {
        val parts = text.split(":")
        if (parts.size != count) throw CryptoException("Expected $count parts, found ${parts.size}")
        try {
            return parts.map { Base64.decode(it, Base64.NO_WRAP) }
        } catch (e: IllegalArgumentException) {
            throw CryptoException("Invalid Base64", e)
        }
    }
}
