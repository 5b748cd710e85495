package app.core

/**
 * Pairs the token with the investment to create.
 */
data class InvestmentRequest(val token: String, val investment: InvestRequest)
