/*
 * Passes a submitted code unchanged to the repository's saveCode.
 */
package app.core

class CodeSubmitUseCase(private val repository: OpenAccountRepository) {
    fun submitCode(code: String){
        repository.saveCode(code)
    }
}
