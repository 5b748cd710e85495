/*
 * Forwards a key, which may be null, unchanged to the data source's fetchData.
 */
package app.core

class ProductDataSourceWrapper(private val dataSource: ProductDataSource) {

    fun findByKey(key: String?) = dataSource.fetchData(key)
}
