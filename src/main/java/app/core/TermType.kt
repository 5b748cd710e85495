package app.core

/**
 * The kinds of term the server lists that the app treats apart; [type] is the value of a term's
 * type field. Campaign terms are grouped under one entry of the terms list.
 */
enum class TermType(val type: String) {
    CAMPANHA("CAMPANHA"),
    LGPD("LGPD"),
    AUTO_INVESTMENT("AUTO_INVESTMENT")
}
