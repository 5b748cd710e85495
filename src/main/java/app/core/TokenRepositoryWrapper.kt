package app.core

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Every method hands its argument straight to the data source and returns its Completable or
 * Single unchanged, so errors and threading come from there. fetchPromotion is the only one that
 * accepts a null token.
 */
class TokenRepositoryWrapper(private val dataSource: PromotionalCodeDataSource) {

    /**
     * Encerra a sessão do token.
     *
     * @param token token de sessão atual.
     * @return [Completable].
     */
    fun logout(token: String) = dataSource.confirmPromotionalCode(token)

    /**
     * Atualiza token vigente.
     *
     * @param token token de sessão atual.
     * @return [Completable].
     */
    fun refreshToken(token: String) = dataSource.cancelPromotionalCode(token)

    /**
     * Carrega configurações da sessão atual.
     *
     * @param token token de sessão atual.
     * @return [Single].
     */
    fun fetchConfig(token: String) = dataSource.fetchPromotionalStatus(token)

    /**
     * Cancela o token.
     *
     * @return [Completable].
     */
    fun cancelToken(token: String) = dataSource.deletePromotionalCode(token)

    /**
     * Carrega o status do token
     *
     * @return [Single]
     */
    fun loadStatus(token: String) = dataSource.fetchPromotionalCode(token)

    /**
     * Solicita o código.
     *
     * @return [Single]
     */
    fun requestCode(token: String) = dataSource.fetchPromotionalInfo(token)

    /**
     * Registra código promocional
     *
     * @return [Completable]
     */
    fun registerPromotionalCode(registerPromotionalCodeRequest: RegisterPromotionalCodeRequest) =
            dataSource.registerPromotionalCode(registerPromotionalCodeRequest)

    /**
     * Carrega a promoção.
     *
     * @return [Single]
     */
    fun fetchPromotion(token: String?) = dataSource.fetchPromotionalOffer(token)
}
