package app.core

class QuestionListFetcher(private val repository: AccountRepository2) {
    /**
     * Returns the repository's bankCodes as-is, typed as a list of unknown elements.
     */
    fun getQuestions(): List<*> = repository.bankCodes
}
