package app.core

/**
 * The app's base fragment, [BaseFragment50], under the name the cadastral-update and account-opening
 * screens extend it by.
 */
typealias BaseFragment2 = BaseFragment50
