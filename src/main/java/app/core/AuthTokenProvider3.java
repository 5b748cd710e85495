/*
 * Reads a token from AuthTokenSource and returns it through Preconditions2.checkNotNull.
 */
package app.core;

import javax.inject.Provider;

public abstract class AuthTokenProvider3 implements Provider {

    public static String getAuthToken() {
        String authToken = AuthTokenSource.get();
        return Preconditions2.checkNotNull(authToken);
    }
}
