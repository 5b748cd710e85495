/*
 * Holds the country phone codes as a single mutable ArrayList.
 */
package app.core

data class CountryPhoneCodeResponse(val codes: ArrayList<CountryPhoneCode>)
