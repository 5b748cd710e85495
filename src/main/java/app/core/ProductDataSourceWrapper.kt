package app.core

class ProductDataSourceWrapper(private val dataSource: DataSource2) {

    /**
     * Passes the key through unchanged, null included.
     */
    fun findByKey(key: String?) = dataSource.fetchData(key)
}
