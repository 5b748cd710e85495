package app.core

class GetOccupationsUseCase (private val repository: OpenAccountRepository) : SingleUseCase (){
  /**
   * A null argument throws NullPointerException before fetchCustomerData is called.
   */
  fun load(mock: String?) = repository.fetchCustomerData(mock!!)
}
