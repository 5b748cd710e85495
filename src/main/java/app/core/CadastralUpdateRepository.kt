package app.core

/**
 * The cadastral-update repository, [AppRepository], under the name some use cases take it by.
 */
typealias CadastralUpdateRepository = AppRepository
