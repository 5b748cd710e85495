package app.core;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public abstract class AuthTokenFactory implements Provider {

    /**
     * Passes the module's LocalStartProcessDataSource, built on the Application, through
     * checkNotNullFromProvides before it is injected.
     */
    public static LocalStartProcessDataSource provide(final AppModule module, final Application application) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalStartProcessDataSource(application));
    }
}
