package app.core

class KeyLoader(val repository: InvestmentRepository3) : BaseUseCase3() {
    /**
     * Throws NullPointerException when token is null, before the repository is reached.
     */
    fun loadByKey(token: String?) = repository.loadByToken(token!!)
}
