package app.core

import java.math.BigDecimal

/**
 * Local, in-memory form of the cadastral update the user is filling in: the person, address,
 * occupation, income, contact data and the state of the update process. CadastralSession
 * implements it.
 */
interface CadastralForm {
    fun isPhoneVerified(): Boolean
    fun isAddressConfirmed(): Boolean
    fun isCadastralComplete(): Boolean
    fun isDirty(): Boolean
    fun isEmployed(): Boolean
    fun getPerson(): CustomerRegistration?
    fun getCadastralProfile(): OccupationItem?
    fun getProcessResponse(): SaveCadastralProcessResponse?
    fun hasPendingUpdate(): Boolean
    fun hasCompletedCadastre(): Boolean
    fun hasEmail(): Boolean
    fun getOccupations(): List<OccupationItem?>?
    fun getOccupationCode(): String?
    fun getOccupationName(): String?
    fun getAddress(): Address
    fun getCities(): List<String>
    fun getCep(): String?
    fun getEmployer(): String?
    fun getMonthlyIncome(): BigDecimal?
    fun getEquity(): String?
    fun getPhone(): String?
    fun getTransactionId(): String?
    fun saveOccupation(name: String, code: String)
    fun saveMonthlyIncome(monthlyIncome: BigDecimal)
    fun saveUserStatus(userCadastraDataStatus: CadastralDataStatusResponse)
    fun saveEmployer(employer: String)
    fun savePhone(phone: String)
    fun saveEmail(email: String)
    fun saveAddress(address: Address)
    fun updateAddress(data: Address)
    fun checkPerson(person: CustomerRegistration): Boolean
    fun saveProcessResponse(saveCadastralProcessResponse: SaveCadastralProcessResponse)
    fun clearCache()
    fun setCadastralFlag(flag: Boolean)
    fun saveEquity(equity: String)
    fun saveTransactionId(transactionId: String)
}
