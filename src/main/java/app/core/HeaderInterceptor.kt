package app.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the header that every call to the server carries: the app reads JSON.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
