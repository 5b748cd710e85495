/*
 * getStoredValue returns getEmployer's result, possibly null; the constructor is injectable
 * through @Inject.
 */
package app.core

import javax.inject.Inject

class GetLocalCadastralDataEmailUseCase @Inject constructor(private val repository: CadastralUpdateRepository) {

    fun getStoredValue(): String? = repository.getEmployer()
}
