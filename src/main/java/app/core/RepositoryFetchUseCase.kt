package app.core

class RepositoryFetchUseCase(val repository: RedeemRepository) : SingleUseCase()
{
    /**
     * A null request throws NullPointerException here, before the repository is called.
     */
    fun fetch(request: RedeemInvestmentRequest?) = repository.redeemInvestment(request!!)
}
