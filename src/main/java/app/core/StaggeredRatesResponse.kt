package app.core

/**
 * Faixa de período da Taxa escalonada
 *
 * @property rate O valor do escalonado vigente.
 * @property period período do escalonamento.
 */
data class StaggeredRatesResponse(
    val rate: String,
    val period: String
)
