/*
 * Three criteria, each declared with a string equal to its own name.
 */
package app.core;

public enum InvestmentCriterion {
    TERM("TERM"),
    LIQUIDITY("LIQUIDITY"),
    PROFITABILITY("PROFITABILITY");

    InvestmentCriterion(String value) {
    }
}
