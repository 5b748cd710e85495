package app.core

/**
 * Application-wide in-memory cache the application component binds once (inMemoryCacheProvider).
 */
class InMemoryCache
