/*
 * Passes an occupation list, which may contain nulls, unchanged to the repository's
 * saveEmployments.
 */
package app.core

class EmployListUseCase (private val repository: OpenAccountRepository) {

  fun saveEmployList(employList: ArrayList<OccupationItem?>){
    repository.saveEmployments (employList)
  }
}
