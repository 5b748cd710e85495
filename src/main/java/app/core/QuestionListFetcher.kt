/*
 * getQuestions returns the repository's bank code list, fetched anew on each call.
 */
package app.core

class QuestionListFetcher(private val repository: OpenAccountRepository) {
    fun getQuestions(): List<String> = repository.getBankCodes()
}
