/*
 * The static provideString returns StringSource.get(), passed through Preconditions2.checkNotNull
 * and cast to String.
 */
package app.core;

import javax.inject.Provider;

public abstract class StringProvider implements Provider {
    public static String provideString() {
        return (String) Preconditions2.checkNotNull(StringSource.get());
    }
}
