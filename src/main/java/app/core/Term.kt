package app.core

/**
 * Termo que o cliente pode aceitar.
 * @property body Corpo do termo.
 * @property creationDate Data de criação do termo.
 * @property updateDate Data de atualização do termo.
 * @property version Versão do termo.
 * @property accept Indica se o cliente aceitou ou não o termo.
 */

data class Term (
    val body: String,
    val creationDate: String,
    val updateDate: String,
    val version: Long,
    val accept: Boolean
)
