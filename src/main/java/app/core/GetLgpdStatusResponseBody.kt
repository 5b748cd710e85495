package app.core

/**
 * Represents the response body for the LGPD (Lei Geral de Proteção de Dados) status.
 *
 * @property answered Whether an answer was given.
 * @property answer The given answer.
 */
data class GetLgpdStatusResponseBody(val answered: Boolean, val answer: Boolean)
