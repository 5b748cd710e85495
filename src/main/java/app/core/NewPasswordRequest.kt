/*
 * Holds a CPF with an old and a new password for a password change.
 */
package app.core

data class NewPasswordRequest(val cpf: String, var oldPassword: String, var newPassword: String){

}
