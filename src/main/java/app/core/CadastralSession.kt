/*
 * Keeps one customer's registration edit session in memory. `initFromPerson` loads two snapshots:
 * `person`, which the setters edit, and `remotePerson`, which `syncContactPhone` and
 * `getMaskedDocumentNumber` read. Each setter compares the incoming value with the stored one and
 * sets `modified` only when they differ, plus a per-field flag for phone and email.
 * `isReadyToSubmit` combines `markConfirmed` with a real phone change. `reset` returns all session
 * state except the occupation list to its starting values, so the object can be reused.
 */
package app.core

import java.math.BigDecimal

class CadastralSession : CadastralForm {
    /**
     * Change flags start false. `reset` clears them, and they only become true through the setters
     * or `markConfirmed`.
     */
    private var phoneUpdated = false
    private var emailUpdated = false
    private var phoneCopied = false
    private var confirmed = false
    private var modified = false
    private var transactionId: String? = null
    private var processResponse: SaveCadastralProcessResponse = SaveCadastralProcessResponse(null, null, null)
    /**
     * Occupation names that `isOccupationListed` matches against, ignoring case.
     */
    private var occupationNames: ArrayList<String> = arrayListOf("Aposentado", "Autônomo", "Do lar", "Estudante")
    private var status: CadastralDataStatusResponse = CadastralDataStatusResponse(updated = false, lastUpdate =  "")
    private var person: CustomerRegistration = CustomerRegistration()
    /**
     * Snapshot kept apart from `person`. It is the source for restoring the cell phone and for the
     * masked document number.
     */
    private var remotePerson: CustomerRegistration = CustomerRegistration()

    override fun isOccupationListed(): Boolean {
        for (occupationName in occupationNames) {
            // A missing occupation or name compares as "", which equals no entry in the list, so
            // the method returns false.
            if (occupationName.compareTo(other = this.person.occupation?.occupationName ?: "", ignoreCase = true) == 0) {
                return true
            }
        }

        return false
    }

    override fun getMonthlyIncome(): BigDecimal {
        return this.person.occupation?.income ?: BigDecimal.ZERO
    }

    override fun getEquityValue(): String {
        return this.person.equityValue ?: ""
    }

    override fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    /**
     * Restores the same values the field initializers set; `occupationNames` is left unchanged.
     * Always returns true.
     */
    override fun reset(): Boolean {
        this.phoneUpdated = false
        this.emailUpdated = false
        this.phoneCopied = false
        this.confirmed = false
        this.modified = false
        this.transactionId = null
        this.processResponse = SaveCadastralProcessResponse(null, null, null)
        this.status = CadastralDataStatusResponse(updated = false, lastUpdate =  "")
        this.person = CustomerRegistration()
        this.remotePerson = CustomerRegistration()
        return true
    }

    override fun setOccupation(occupationName: String, occupationCode: String) {
        // A null stored code makes `compareTo` yield null, which is not 0, so a missing code
        // always counts as a change.
        if (this.person.occupation == null || this.person.occupation?.occupationCode?.compareTo(occupationCode) != 0) {
            this.modified = true

            // With a null occupation object the safe calls skip every assignment, and only
            // `modified` ends up set.
            this.person.occupation?.occupationName = occupationName
            this.person.occupation?.occupationCode = occupationCode

            // The comparison result is not used
            for (occupationSkippingAddressName in this.occupationNames) {
                this.person.occupation?.occupationName?.compareTo(other =  occupationSkippingAddressName, ignoreCase = true)
            }
            // Employer name and address are cleared whenever the occupation changes, so data
            // entered for the previous occupation does not carry over.
            this.person.occupation?.companyName = null
            this.person.occupation?.hasAddress = false
            this.person.occupation?.companyAddress = null
        }
    }

    override fun getPerson(): CustomerRegistration {
        return this.person
    }

    override fun initFromPerson(person: CustomerRegistration): Boolean {
        // `person` receives the edits and `remotePerson` stays as loaded. Both are built by
        // separate clone calls from the same input.
        this.person = PersonUtils.clone(person)
        this.remotePerson = PersonUtils.clone(person)
        return true
    }

    override fun needsTermsUpdate(): Boolean {
        // The default status has `updated = false`, so this stays true until
        // `setCadastralDataStatus` supplies `updated = true`.
        return !this.status.updated
    }

    override fun getStateCodes(): List<String> {
        // The 27 Brazilian federative unit codes, built as a new list on each call.
        return listOf(
            "AC",
            "AL",
            "AM",
            "AP",
            "BA",
            "CE",
            "DF",
            "ES",
            "GO",
            "MA",
            "MT",
            "MS",
            "MG",
            "PA",
            "PB",
            "PR",
            "PE",
            "PI",
            "RJ",
            "RN",
            "RS",
            "RO",
            "RR",
            "SC",
            "SP",
            "SE",
            "TO"
        )
    }

    override fun getCellPhone(): String? {
        return this.person.contact?.cellPhone
    }

    override fun markConfirmed() {
        this.confirmed = true
    }

    override fun setAddress(address: Address) {
        // A null incoming value makes the check false, so the stored field is overwritten with
        // null and marked modified. For example, stored zip "01310100" with the same incoming zip
        // leaves `modified` untouched, while an incoming null clears it. The same rule applies to
        // every field below.
        val isEqualsCustomerCompaniesAddresszipCode = if (address.zipCode != null) this.person.address?.zipCode?.compareTo(address.zipCode!!) == 0 else false
        if(!isEqualsCustomerCompaniesAddresszipCode){
            this.person.address?.zipCode = address.zipCode
            this.modified = true
        }

        // City name and city code are replaced together, but only the code is compared.
        val isEqualsCustomerCompaniesAddressCityCode = if (address.cityCode != null) this.person.address?.cityCode?.compareTo(address.cityCode!!) == 0 else false
        if (!isEqualsCustomerCompaniesAddressCityCode) {
            this.modified = true
            this.person.address?.city = address.city
            this.person.address?.cityCode = address.cityCode
        }

        val isEqualsCustomerCompaniesAddressAjunct = if (address.adjunct != null) this.person.address?.adjunct?.compareTo(address.adjunct!!) == 0 else false
        if (!isEqualsCustomerCompaniesAddressAjunct) {
            this.person.address?.adjunct = address.adjunct
            this.modified = true
        }

        val isEqualsCustomerCompaniesAddressNeighborhood = if (address.neighborhood != null) this.person.address?.neighborhood?.compareTo(address.neighborhood!!) == 0 else false
        if (!isEqualsCustomerCompaniesAddressNeighborhood) {
            this.person.address?.neighborhood = address.neighborhood
            this.modified = true
        }

        val isEqualsCustomerCompaniesAddressState = if (address.state != null) this.person.address?.state?.compareTo(address.state!!) == 0 else false
        if (!isEqualsCustomerCompaniesAddressState) {
            this.person.address?.state = address.state
            this.modified = true
        }

        val isEqualsCustomerCompaniesAddressNumber = if (address.number != null) this.person.address?.number?.compareTo(address.number!!) == 0 else false
        if (!isEqualsCustomerCompaniesAddressNumber) {
            this.person.address?.number = address.number
            this.modified = true
        }

        val isEqualsCustomerCompaniesAddressStreet = if (address.street != null) this.person.address?.street?.compareTo(address.street!!) == 0  else false
        if (!isEqualsCustomerCompaniesAddressStreet) {
            this.person.address?.street = address.street
            this.modified = true
        }
    }

    /**
     * Same behavior as `setAddress`, including its change tracking.
     */
    override fun updateAddress(address: Address) {
        setAddress(address)
    }

    override fun isPhoneChanged(): Boolean {
        return this.phoneUpdated
    }

    override fun getIncomeRanges(): List<String> {
        // Seven labels in ascending order, from "até 100 mil" up to "acima de 10 milhões".
        return listOf(
            "até 100 mil",
            "de 100 mil a 500 mil",
            "de 500 mil a 1 milhão",
            "de 1 milhão a 3 milhões",
            "de 3 milhões a 5 milhões",
            "de 5 milhões a 10 milhões",
            "acima de 10 milhões"
        )
    }

    override fun getAddress(): Address {
        return this.person.address ?: Address()
    }

    override fun getOccupationInfo(): OccupationItem {
        return OccupationItem(this.person.occupation?.occupationCode ?: "", this.person.occupation?.occupationName ?: "")
    }

    override fun setCellPhone(phone: String) {
        // A null stored phone always counts as a change. `phoneUpdated` then also feeds
        // `isReadyToSubmit`.
        val isEqualsCustomerCompaniesContactCellPhone = this.person.contact?.cellPhone != null && this.person.contact?.cellPhone?.compareTo(phone) == 0
        if (!isEqualsCustomerCompaniesContactCellPhone) {
            this.phoneUpdated = true
            this.modified = true
            this.person.contact?.cellPhone = phone
        }
    }

    override fun getTransactionId(): String {
        return this.transactionId ?: ""
    }

    override fun getZipCode(): String? {
        return this.person.address?.zipCode
    }

    override fun getEmail(): String? {
        return this.person.contact?.email
    }

    override fun syncContactPhone(): Boolean {
        // While `phoneCopied` is false, the edited cell phone is put back to the value in
        // `remotePerson`, and the method returns false.
        if (!this.phoneCopied) {
            this.person.contact?.cellPhone = this.remotePerson.contact?.cellPhone
        }
        return this.phoneCopied
    }

    override fun isReadyToSubmit(): Boolean {
        // Both `markConfirmed` and an actual cell phone change through `setCellPhone` are
        // required.
        return this.confirmed && this.phoneUpdated
    }

    override fun isFatca(): Boolean {
        return this.person.fatca ?: false
    }

    override fun setEquityValue(equity: String) {
        // An empty string is ignored, so this setter cannot clear an existing equity value.
        if (equity.isNotEmpty()) {
            val isEqualsCustomerCompaniesEquityValue = this.person.equityValue != null && this.person.equityValue?.compareTo(equity) == 0
            if (!isEqualsCustomerCompaniesEquityValue) {
                this.person.equityValue = equity
                this.modified = true
            }
        }
    }

    override fun setProcessResponse(processResponse: SaveCadastralProcessResponse) {
        this.processResponse = processResponse
    }

    override fun isPpe(): Boolean {
        return this.person.ppe ?: false
    }

    override fun setMonthlyIncome(income: BigDecimal) {
        // `BigDecimal.compareTo` ignores scale: a stored 100.0 and an incoming 100.00 compare as
        // 0, so nothing changes and `modified` stays as it was.
        val isEqualsCustomerCompaniesMonthlyIncome = this.person.occupation?.income != null && this.person.occupation?.income?.compareTo(income) == 0
        if (!isEqualsCustomerCompaniesMonthlyIncome) {
            this.person.occupation?.income = income
            this.modified = true
        }
    }

    override fun setEmail(email: String) {
        val isEqualsCustomerCompaniesContactEmail = this.person.contact?.email != null && this.person.contact?.email?.compareTo(email) == 0
        if (!isEqualsCustomerCompaniesContactEmail) {
            this.person.contact?.email = email
            this.emailUpdated = true
            this.modified = true
        }
    }

    override fun setPpe(isPpe: Boolean) {
        // `ppe` is nullable, so when it is null, even `false` differs and gets stored with
        // `modified` set.
        if (this.person.ppe != isPpe) {
            this.person.ppe = isPpe
            this.modified = true
        }
    }

    override fun setEmployer(employerName: String) {
        // Empty names are skipped, as in `setEquityValue`, so the employer cannot be cleared here.
        if (employerName.isNotEmpty()) {
            val isEqualsCustomerCompaniesOccupationCompanyName = this.person.occupation?.companyName != null && this.person.occupation?.companyName?.compareTo(employerName) == 0
            if (!isEqualsCustomerCompaniesOccupationCompanyName) {
                this.person.occupation?.companyName = employerName
                this.modified = true
            }
        }
    }

    override fun setCadastralDataStatus(cadastralDataStatus: CadastralDataStatusResponse) {
        this.status = cadastralDataStatus
    }

    override fun getEmployer(): String {
        return this.person.occupation?.companyName ?: ""
    }

    override fun getProcessResponse(): SaveCadastralProcessResponse {
        return this.processResponse
    }

    override fun getMaskedDocumentNumber(): String {
        // The `!!` throws if `remotePerson` has no document or number.
        val cpf: StringBuilder = StringBuilder(this.remotePerson.document?.number!!)
        // The first three characters become four asterisks: "12345678901" turns into
        // "****45678901".
        return cpf.replace(0, 3, "****").toString()
    }

}
