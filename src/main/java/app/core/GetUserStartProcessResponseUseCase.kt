/*
 * An injectable SingleUseCase holding a CadastralRepository, with an empty class body.
 */
package app.core

import javax.inject.Inject

class GetUserStartProcessResponseUseCase @Inject constructor(private val repository: CadastralRepository) : SingleUseCase() {

}
