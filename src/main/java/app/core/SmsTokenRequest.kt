/*
 * Request body pairing a CPF with an optional SMS token.
 */
package app.core

class SmsTokenRequest(
    var cpf: String,
    var smsToken: String?,
    var transactionType: String = "CELLPHONE_VALIDATE"
)
