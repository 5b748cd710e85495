/*
 * Passes a cadastral process response unchanged to the repository to be saved.
 */
package app.core

class SaveCadastralProcessUseCase(private val repository: CadastralUpdateRepository) {
    fun execute(saveCadastralProcessResponse: SaveCadastralProcessResponse) {
        repository.saveProcessResponse(saveCadastralProcessResponse)
    }
}
