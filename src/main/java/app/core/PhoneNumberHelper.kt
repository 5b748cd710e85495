/*
 * Tests whether a string starts with "0055"; strings shorter than four characters throw.
 */
package app.core

abstract class PhoneNumberHelper {
    companion object {
        fun isBrazilianNumber(number: String) = number.substring(0 until 4) == "0055"
    }
}
