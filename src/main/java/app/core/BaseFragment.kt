package app.core

/**
 * The app's base fragment, [BaseFragment50], under the name most screens extend it by.
 */
typealias BaseFragment = BaseFragment50
