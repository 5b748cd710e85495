/*
 * Declares a use case holding a VehicleInvestmentRepository, with no body.
 */
package app.core

class SaveLocalParcelsUseCase(val repository: VehicleInvestmentRepository) : UseCase()
