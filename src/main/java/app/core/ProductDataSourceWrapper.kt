package app.core

class ProductDataSourceWrapper(private val dataSource: DataSource) {

    /**
     * Passes the key through unchanged, null included.
     */
    fun findByKey(key: String?) = dataSource.getByKey(key)
}
