/*
 * Hands the phone number unchanged to the repository's savePhone method.
 */
package app.core

class PhoneVerificationUseCase(private val repository: CadastralUpdateRepository) {

    fun requestPhoneVerification(phone: String) {
        repository.savePhone(phone)
    }

}
