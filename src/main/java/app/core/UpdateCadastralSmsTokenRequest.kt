/*
 * Holds an SMS token check request, defaulting transactionType to CELLPHONE_VALIDATE.
 */
package app.core

data class UpdateCadastralSmsTokenRequest(@Transient var authorizationToken: String?, var smsToken: String?, var cellPhone: String?, var transactionType: String? = "CELLPHONE_VALIDATE", var transactionId: String?)
