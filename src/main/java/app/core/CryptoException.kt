package app.core

import java.security.GeneralSecurityException

/**
 * Thrown by SecretKeyCipher when keys cannot be made or parsed, or a payload cannot be parsed,
 * verified or decrypted.
 */
class CryptoException(message: String, cause: Throwable? = null) : GeneralSecurityException(message, cause)
