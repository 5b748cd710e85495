/*
 * Declares getters and setters for the cadastral update held in memory, plus several calls that
 * return Boolean. CadastralUpdateRepository forwards to each member under its own names, for
 * example isPhoneVerified to needsTermsUpdate and getCep to getCellPhone, so check that mapping
 * before changing a member.
 */
package app.core

import java.math.BigDecimal

/**
 * Local, in-memory form of the cadastral update the user is filling in: the person, address,
 * occupation, income, contact data and the state of the update process. CadastralSession
 * implements it.
 */
interface CadastralForm {
    fun needsTermsUpdate(): Boolean
    fun isReadyToSubmit(): Boolean
    fun isFatca(): Boolean
    fun reset(): Boolean
    fun syncContactPhone(): Boolean
    fun getPerson(): CustomerRegistration?
    fun getOccupationInfo(): OccupationItem?
    fun getProcessResponse(): SaveCadastralProcessResponse?
    fun isPhoneChanged(): Boolean
    fun isOccupationListed(): Boolean
    fun isPpe(): Boolean
    /**
     * Declared non-null, so an implementation with nothing to return gives an empty list rather
     * than null; the repository returns it as getOccupations.
     */
    fun getStateCodes(): List<String>
    fun getMaskedDocumentNumber(): String?
    fun getEmployer(): String?
    fun getAddress(): Address
    fun getIncomeRanges(): List<String>
    fun getCellPhone(): String?
    fun getEmail(): String?
    fun getMonthlyIncome(): BigDecimal?
    fun getEquityValue(): String?
    fun getZipCode(): String?
    fun getTransactionId(): String?
    fun setOccupation(occupationName: String, occupationCode: String)
    fun setMonthlyIncome(income: BigDecimal)
    fun setCadastralDataStatus(cadastralDataStatus: CadastralDataStatusResponse)
    fun setEmployer(employerName: String)
    fun setCellPhone(phone: String)
    fun setEmail(email: String)
    /**
     * Reached through the repository's saveAddress; updateAddress below is reached through the
     * repository's updateAddress.
     */
    fun setAddress(address: Address)
    fun updateAddress(address: Address)
    fun initFromPerson(person: CustomerRegistration): Boolean
    fun setProcessResponse(processResponse: SaveCadastralProcessResponse)
    fun markConfirmed()
    fun setPpe(isPpe: Boolean)
    fun setEquityValue(equity: String)
    fun setTransactionId(transactionId: String)
}
