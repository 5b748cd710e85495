package app.core

class FetchEmployByNameUseCase (private val repository: AccountRepository) : SingleUseCase (){
  /**
   * A null argument throws NullPointerException before fetchProfile is called.
   */
  fun load(mock: String?) = repository.fetchProfile(mock!!)
}
