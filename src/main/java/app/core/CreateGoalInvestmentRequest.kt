package app.core

/**
 * Request enviado para criar um investimento dentro de uma meta do usuário.
 */
data class CreateGoalInvestmentRequest(
    val token: String,      // Token de autenticação do usuário
    val goalId: Int,        // Id da meta em que o investimento será criado
    val stockId: String     // Id do ativo
)
