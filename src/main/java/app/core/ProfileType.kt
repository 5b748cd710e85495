package app.core

/**
 * Investor profile names as the server sends them in InvestorProfile.profile; SEM_PERFIL means
 * the user has no profile yet.
 */
enum class ProfileType {
    SEM_PERFIL,
    CONSERVADOR,
    MODERADO,
    ARROJADO
}
