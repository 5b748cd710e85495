package app.core

/**
 * Base of the use cases whose execute method hands a Completable straight back from a repository.
 * The base adds nothing to them.
 */
abstract class BaseUseCase2
