/*
 * Login request body: the CPF may be null, the password may not.
 */
package app.core

data class LoginRequest(val cpf: String?, val password: String)
