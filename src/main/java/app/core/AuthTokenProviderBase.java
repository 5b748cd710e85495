/*
 * Provides the auth token by checking the value from AuthTokenSource.provide() with NonNullChecks.
 */
package app.core;

import javax.inject.Provider;

public abstract class AuthTokenProviderBase implements Provider<String> {

  public static String getAuthToken() {
    return (String) NonNullChecks.checkNotNull(AuthTokenSource.provide());
  }
}
