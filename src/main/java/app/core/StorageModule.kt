package app.core

import okhttp3.logging.HttpLoggingInterceptor

/**
 * Module of the application component that provides the HTTP logging interceptor NetworkModule's
 * client is built with.
 */
class StorageModule {
    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor = HttpLoggingInterceptor()
}
