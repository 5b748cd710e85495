/*
 * Called as a function: forwards params to fetchAccountByToken and casts the Single to a nullable
 * response; null params throw NullPointerException.
 */
package app.core

import io.reactivex.Single

class GetShouldShowEasyCarOpenParcelDialogUseCase(private val repository: VehicleInvestmentRepository) : SingleUseCase() {

    operator fun invoke(params: String?): Single<EasyCarShowParcelAlertResponseBody?> {
        return repository.fetchAccountByToken(params!!) as Single<EasyCarShowParcelAlertResponseBody?>
    }
}
