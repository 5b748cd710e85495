package app.core;

import javax.inject.Provider;

public abstract class SessionTokenProvider implements Provider {

    public static String getSessionToken() {
        // A null token from SessionTokenSource goes through checkNotNull instead of straight back
        // to callers.
        String sessionToken = SessionTokenSource.get();
        return Preconditions2.checkNotNull(sessionToken);
    }
}
