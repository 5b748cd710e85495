package app.core

class FlagCheckUseCase (private val repository: UserSession) {
  /**
   * Null from the session is returned as it is, so callers must tell it apart from false.
   */
  fun getFlag (): Boolean?
          = repository.getAnsweredTermsAutoInvest()
}
