package app.core

/**
 * The products the simulator compares against, by the name the server gives their fees and rates.
 */
enum class ProductType(val type: String) {
    POUPANCA("POUPANCA"),
    TESOURO("TESOURO"),
    CDI("CDI")
}
