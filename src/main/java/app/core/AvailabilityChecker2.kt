package app.core

class AvailabilityChecker
(private var repository: UserSession) {
    // Availability here is the session's logged-in state, returned as is. Callers must handle the
    // nullable type.
    fun isAvailable():Boolean?{
        return repository.isLoggedIn()
    }

}
