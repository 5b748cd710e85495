/*
 * Request holding just a CPF to start the open-account process.
 */
package app.core

data class StartOpenAccountProcessRequest(val cpf: String)
