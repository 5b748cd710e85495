/*
 * Supplies a ReportRepository for injection by delegating to AppModule, and throws
 * NullPointerException if the module returns null.
 */
package app.core;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public abstract class ReportProviderModule implements Provider {

    public static ReportRepository provideDependency(final AppModule module, final ReportPeriodRepository repository) {
        return Preconditions.checkNotNullFromProvides(module.provideReportRepository(repository));
    }
}
