/*
 * Builds an AuthRemoteDataSource through AppModule from a REST auth data source and throws if the
 * module returns null.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class InjectedServiceBase implements Provider {
    public static AuthRemoteDataSource provideAuthRemoteDataSource(AppModule module, RestAuthDataSource dataSource) {
        return Preconditions.checkNotNull(module.provideAuthRemoteDataSource(dataSource));
    }
}
