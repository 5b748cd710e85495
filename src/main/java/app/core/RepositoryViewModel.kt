/*
 * Extends SingleUseCase, holds an InvestmentRepository privately and adds no members.
 */
package app.core

class RepositoryViewModel(private val repository: InvestmentRepository) : SingleUseCase()
