package app.core

/**
 * Adds no behaviour; it only pairs the repository with UseCase.
 */
class RepositoryHolder(val repository: VehicleInvestmentRepository) : UseCase()
