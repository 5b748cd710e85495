package app.core

/**
 * Implementação padrão de um Authorization
 */
class TokenHolder : AuthManager {

    /**
     * Token em memória
     */
    private var token: String? = null

    var userId: String? = null

    /**
     * Retorna o token de autenticação ou uma string vazia se não houver token
     */
    override val authorization: String
        get() = if(token == null) "" else "Bearer $token"

    /**
     * Responsável por limpar o token em memória
     */
    fun clearToken() {
        // Always sets token to null; after this, authorization returns "".
        token.takeIf { it != null }.also {
            token = null
        }
    }

    /**
     * Responsável por atualizar o token em memória
     */
    fun refreshToken(token: String) {
        // Stored as given; authorization adds the "Bearer " prefix when read.
        this.token = token
    }
}
