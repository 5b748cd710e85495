package app.core

class FetchEmployByNameUseCase (private val repository: OpenAccountRepository) : SingleUseCase (){
  /**
   * A null argument throws NullPointerException before fetchProfile is called.
   */
  fun load(mock: String?) = repository.fetchProfile(mock!!)
}
