package app.core

class DataSourceAdapter2 {
    /**
     * Returns the same object. This compiles only while RestSessionGateway is a PendingListDataSource.
     */
    fun adapt(dataSource: RestSessionGateway): PendingListDataSource {
        return dataSource
    }
}
