/*
 * Reports whether the repository has the address confirmed, and checks nothing else.
 */
package app.core

class ChangedCellphoneAndDocumentUseCase (private val repository: CadastralUpdateRepository){
  fun isEnabled(): Boolean {
    return repository.isAddressConfirmed()
  }
}
