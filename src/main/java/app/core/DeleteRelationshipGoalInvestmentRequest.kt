package app.core

/**
 * Request enviado para desvincular um investimento de uma meta do usuário.
 */
data class DeleteRelationshipGoalInvestmentRequest(
    val token: String,      // Token de autenticação do usuário
    val goalId: Int,        // Id da meta da qual o investimento sai
    val stockId: String     // Id do ativo
)
