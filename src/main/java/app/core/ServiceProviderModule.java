/*
 * Supplies a LoginRepository for injection by delegating to AppModule, and throws
 * NullPointerException if the module returns null.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ServiceProviderModule implements Provider {

    public static LoginRepository provideDependency(final AppModule module, final LoginRepositoryImpl repository) {
        return Preconditions.checkNotNullFromProvides(module.provideLoginRepository(repository));
    }
}
