/*
 * Keeps one UserData in memory and exposes its fields, returning null or a fallback while none is
 * set. setUserData replaces the held object, clear removes it, and setSuitabilityStatus changes it
 * in place.
 */
package app.core

class UserSession {

    private var userData: UserData? = null

    fun getClientCode(): String {
        // Returns an empty string rather than null when no data is set. easyCarOnMenu likewise
        // falls back to false.
        return userData?.clientCode.orEmpty()
    }

    fun getCpf(): String? {
        return userData?.cpf
    }

    fun getName(): String? {
        return userData?.name
    }

    fun getSuitability(): SuitabilityStatus? {
        return userData?.let {
            SuitabilityStatus(it.suitabilityExpired, it.suitabilityAnswered)
        }
    }

    fun getHasWalletProgress(): Boolean? {
        return userData?.hasWalletProgress
    }

    fun getAcceptedTerms(): Boolean? {
        return userData?.acceptedTerms
    }

    fun getAnsweredTermsAutoInvest(): Boolean? {
        return userData?.answeredTermsAutoInvest
    }

    fun getFirstAccess(): Boolean? {
        return userData?.firstAccess
    }

    fun getEasyCarOnMenu(): Boolean {
        return userData?.easyCarOnMenu ?: false
    }

    fun clear() {
        userData = null
    }

    fun setUserData(userData: UserData) {
        this.userData = userData;
    }

    fun setSuitabilityStatus(suitabilityStatus: SuitabilityStatus) {
        // Does nothing when no data is set. Otherwise it writes into the object given to
        // setUserData, so any other reference to that object sees the change.
        userData?.apply {
            suitabilityAnswered = suitabilityStatus.answered
            suitabilityExpired = suitabilityStatus.expired
        }
    }
}
