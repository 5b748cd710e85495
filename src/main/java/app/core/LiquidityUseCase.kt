package app.core

class LiquidityUseCase(private val repository: AccountRepository2) {

    /**
     * Liquidity is exactly the repository's process-complete flag, with no further check.
     */
    fun hasLiquidity(): Boolean = repository.isProcessComplete()
}
