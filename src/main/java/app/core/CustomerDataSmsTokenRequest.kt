package app.core

/**
 * Body of the authorized sms-token calls: RestApiAccountService sends an OpenAccountParams.
 */
typealias CustomerDataSmsTokenRequest = OpenAccountParams
