package app.core

/**
 * Body of the authorized sms-token calls. No code in the tree builds or reads one, so its fields
 * are not known yet.
 */
class CustomerDataSmsTokenRequest
