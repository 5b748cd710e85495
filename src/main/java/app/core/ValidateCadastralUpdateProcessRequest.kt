package app.core

/**
 * Request enviado para validar o atual processo de atualização cadastral de um usuário.
 */
data class ValidateCadastralUpdateProcessRequest(

    @Transient
    val authToken: String, //Token de autenticação do usuário.

    val token: String //Token com a informação atual do usuário.
)
