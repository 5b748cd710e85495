/*
 * execute tells the account-opening repository to clear its start process; it takes no input and
 * returns nothing.
 */
package app.core

class ClearUserProcessUseCase constructor(
    private val repository: OpenAccountRepository
) {

    fun execute() {
        repository.clearStartProcess()
    }
}
