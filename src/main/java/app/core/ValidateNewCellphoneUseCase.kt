/*
 * Sends the SMS token update request through CadastralUpdateRepository.updateSmsToken and returns
 * its Completable.
 */
package app.core

import io.reactivex.Completable

class ValidateNewCellphoneUseCase (private val repository: CadastralUpdateRepository): UseCase(){
    fun execute(params: UpdateCadastralSmsTokenRequest):Completable{
        return repository.updateSmsToken(params)
    }
}
