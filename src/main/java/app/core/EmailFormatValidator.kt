package app.core

import android.util.Patterns

/**
 * Checks that a string has the form of an e-mail address (Android's EMAIL_ADDRESS pattern).
 */
object EmailFormatValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
