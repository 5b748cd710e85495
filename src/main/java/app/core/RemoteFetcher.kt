/*
 * Forwards the key to the data source, and a null key throws here.
 */
package app.core

class RemoteFetcher(
    private val dataSource: DocumentDataSource
) {

    fun fetch(key: String?) = dataSource.fetchData(key!!)
}
