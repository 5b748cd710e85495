/*
 * Returns the session's getCpf() value, throwing NullPointerException when it is null.
 */
package app.core

class DataSourceReader(private val dataSource: UserSession) {

    fun readText(): String {
        return dataSource.getCpf()!!
    }
}
