/*
 * A class taking a private CadastralUpdateRepository in its constructor, with no body.
 */
package app.core

class GetLocalCadastralDataOccupationUseCase(
    private val repository: CadastralUpdateRepository
)
