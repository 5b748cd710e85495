/*
 * Hands a cadastral status response unchanged to the repository's saveUserStatus.
 */
package app.core

class CadastralStatusSaver(val repository: CadastralUpdateRepository){
    fun save (userCadastralDataStatus: CadastralDataStatusResponse){

        repository.saveUserStatus(userCadastralDataStatus)
    }
}
