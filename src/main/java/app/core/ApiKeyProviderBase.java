/*
 * Provides the API key by checking the value from ApiKeySource.provide() with NonNullChecks.
 */
package app.core;

import javax.inject.Provider;

public abstract class ApiKeyProviderBase implements Provider<String> {

  public static String getApiKey() {
    return (String) NonNullChecks.checkNotNull(ApiKeySource.provide());
  }
}
