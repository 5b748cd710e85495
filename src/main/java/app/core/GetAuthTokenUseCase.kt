package app.core

/**
 * The auth-token reader, [AuthTokenProvider], under the name the view models take it by.
 */
typealias GetAuthTokenUseCase = AuthTokenProvider
