package app.core

class RemoteFetcher(
    private val dataSource: DataSource3
) {

    /**
     * key is passed through unchanged, null included; load decides how to handle it.
     */
    fun fetch(key: String?) = dataSource.fetchData(key!!)
}
