package app.core

/**
 * Base of the use cases that answer with an RxJava Single. Each subclass names its own entry
 * method and parameter; the base adds nothing to them.
 */
abstract class SingleUseCase
