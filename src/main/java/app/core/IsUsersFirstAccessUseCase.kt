package app.core

class IsUsersFirstAccessUseCase
(private var repository: UserSession) {
    // Availability here is the session's first-access flag, returned as is. Callers must handle the
    // nullable type.
    fun isAvailable():Boolean?{
        return repository.getFirstAccess()
    }

}
