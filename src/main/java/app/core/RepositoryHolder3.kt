package app.core

/**
 * Holds the repository privately and exposes no members.
 */
class RepositoryHolder3(
    private val repository: AppRepository
)
