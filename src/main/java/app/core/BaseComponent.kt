/*
 * Abstract base joining AbstractComponent with ComponentContract and adding no members of its own.
 */
package app.core

abstract class BaseComponent : AbstractComponent(), ComponentContract
