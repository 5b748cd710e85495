/*
 * Groups a user's account identifiers, profile data, terms acceptance and suitability flags.
 */
package app.core

/**
 * Only the last five properties are var, so they can change after construction.
 */
data class UserData (
    val acceptedTerms : Boolean,
    val accountNumber : String,
    val answeredTermsAutoInvest : Boolean,
    val clientCode : String,
    val gender : String,
    val loginId : String,
    val name : String,
    val firstAccess : Boolean,
    var suitabilityAnswered : Boolean,
    var suitabilityExpired : Boolean,
    var cpf : String,
    var hasWalletProgress : Boolean,
    var easyCarOnMenu : Boolean
)
