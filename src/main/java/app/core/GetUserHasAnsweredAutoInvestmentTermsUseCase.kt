/*
 * getFlag returns the session's getAnsweredTermsAutoInvest, a nullable Boolean, as is.
 */
package app.core

class GetUserHasAnsweredAutoInvestmentTermsUseCase (private val repository: UserSession) {
  fun getFlag (): Boolean?
          = repository.getAnsweredTermsAutoInvest()
}
