/*
 * Immutable login result holding account identity, the session token, and flags for terms
 * acceptance and first access.
 */
package app.core

data class LoginResponse (val acceptedTerms: Boolean, val accountNumber: String, val answeredTermsAutoInvest: Boolean, val clientCode: String, val cpf: String, val gender: String, val loginId: String, val name: String, val sessionToken: String, val firstAccess: Boolean, val showEasyDownPayment: Boolean)
