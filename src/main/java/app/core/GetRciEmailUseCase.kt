/*
 * getToken returns the email string from the contact repository, non-null by its type.
 */
package app.core

class GetRciEmailUseCase(private val repository: ContactEmailRepository) {

    fun getToken(): String = repository.getEmail()
}
