package app.core

/**
 * In-memory store of the user's investments for the running process; it starts empty.
 */
class LocalInvestmentsAuxDataSourceImpl : LocalInvestmentsAuxDataSource {
    private val investments = ArrayList<Any>()

    override fun getInvestments(): ArrayList<*> = investments
}
