package app.core

import android.util.Patterns

/**
 * Checks that a text is an e-mail address, by Android's e-mail address pattern.
 */
object EmailValidator {
    fun isValid(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
