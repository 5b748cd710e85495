/*
 * Provider methods that each return their argument unchanged, exposed under an interface type, so
 * callers depend on the interface and not the implementation.
 */
package app.core

class LocalDataSourceModule {

    fun provideSettingsSource(dataSource: VehicleRepositoryImpl): DealershipSource =
        dataSource

    fun provideUserSource(dataSource: AuthRepositoryImpl): AuthRepository =
        dataSource

    fun provideAccountSource(dataSource: NoOpParamsHandler): AccountSource =
        dataSource
}
