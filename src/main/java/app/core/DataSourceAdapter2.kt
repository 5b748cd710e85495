package app.core

class DataSourceAdapter2 {
    /**
     * Returns the same object. This compiles only while RestSessionGateway is a DataSource5.
     */
    fun adapt(dataSource: RestSessionGateway): DataSource5 {
        return dataSource
    }
}
