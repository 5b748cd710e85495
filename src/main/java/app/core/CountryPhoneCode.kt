package app.core

import java.io.Serializable

/**
 * A country's telephone calling code (for Brazil, code "0055" and name "Brasil"), as listed for
 * the phone steps.
 */
data class CountryPhoneCode(val code: String, val name: String) : Serializable
