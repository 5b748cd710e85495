package app.core

/**
 * Local store of the user's investments, kept beside the remote wallet progress.
 */
interface LocalInvestmentsAuxDataSource {
    fun getInvestments(): ArrayList<*>
}
