/*
 * Passes the occupation name and code together to the cadastral update repository to save them.
 */
package app.core

class SaveOccupationUseCase(private val repository: CadastralUpdateRepository) {

    fun saveOccupation(occupationName: String, occupationCode: String){
        repository.saveOccupation(occupationName, occupationCode)
    }
}
