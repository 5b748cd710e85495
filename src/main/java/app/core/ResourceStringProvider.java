/*
 * Supplies a String from ResourceStringModule.provide(), passed through
 * ProvisionChecks.checkNotNull and cast.
 */
package app.core;

import javax.inject.Provider;

public abstract class ResourceStringProvider implements Provider<String> {
  public static String provideString() {
    return (String) ProvisionChecks.checkNotNull(ResourceStringModule.provide());
  }
}
