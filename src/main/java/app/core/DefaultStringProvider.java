/*
 * Abstract String provider whose static helper returns StringModule's default string after a
 * not-null check.
 */
package app.core;

import javax.inject.Provider;

public abstract class DefaultStringProvider implements Provider<String> {
   public static String resolveString() {
      return (String) Preconditions2.checkNotNull(StringModule.provideDefaultString());
   }
}
