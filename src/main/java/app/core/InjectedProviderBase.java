/*
 * Builds a ContactDataSource through AppModule from an email data source and throws if the module
 * returns null.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class InjectedProviderBase implements Provider {
    public static ContactDataSource provideContactDataSource(AppModule module, EmailRemoteDataSource dataSource) {
        return Preconditions.checkNotNull(module.provideContactDataSource(dataSource));
    }
}
