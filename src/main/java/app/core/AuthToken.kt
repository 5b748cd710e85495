/*
 * Pairs a token with an accept flag; the token field is transient.
 */
package app.core

class AuthToken(@Transient val token: String, val accept: Boolean)
