/*
 * Returns the given remote data source unchanged, typed as TransferDataSource.
 */
package app.core

class DataSourceAdapter {

    fun toDataSource(dataSource: RemoteTransferDataSource): TransferDataSource {
        return dataSource
    }
}
