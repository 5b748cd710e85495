/*
 * Holds a customer registration record as a mutable bean with one nullable field per attribute and
 * a plain getter and setter for each. Address, Citizenship, ContactInfo, Document and Occupation
 * start as fresh empty objects, while every other field starts as null. Dates, the CPF and the
 * equity value are kept as raw strings, and this class never parses or validates them. Copies come
 * from clone(), which is shallow, so a copy shares its nested objects with the original.
 */
package app.core;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomerRegistration implements Cloneable {
    /**
     * Starts as an empty Address rather than null, so getAddress() returns an object until
     * setAddress(null) is called. Citizenship, contact, document and occupation follow the same
     * rule.
     */
    @Nullable
    private Address address = new Address();
    /**
     * Stored as given. The class checks no date format, so any string or null is accepted here and
     * in creationDate and updateDate.
     */
    @Nullable
    private String birthDate;
    @Nullable
    private Citizenship citizenship = new Citizenship();
    @Nullable
    private String civilStatus;
    @Nullable
    private ContactInfo contact = new ContactInfo();
    @Nullable
    private String cpf;
    @Nullable
    private String creationDate;
    @Nullable
    private Document document = new Document();
    /**
     * Kept as a String, not a number, so no rounding or parsing happens in this class.
     */
    @Nullable
    private String equityValue;
    /**
     * A Boolean wrapper rather than a primitive, so "not answered" (null) stays distinct from
     * false. The same holds for ppe and status.
     */
    @Nullable
    private Boolean fatca;
    @Nullable
    private String fatherName;
    @Nullable
    private String fullName;
    @Nullable
    private String gender;
    /**
     * Null until setId is called. The class never assigns it on its own.
     */
    @Nullable
    private Long id;
    @Nullable
    private String motherName;
    @Nullable
    private Occupation occupation = new Occupation();
    @Nullable
    private Boolean ppe;
    @Nullable
    private String spouseCpf;
    @Nullable
    private String spouseName;
    @Nullable
    private Boolean status;
    @Nullable
    private String updateDate;

    /**
     * Object.clone copies only the field references. For example, after clone() a call to
     * getAddress().setX(...) on the copy also changes the original's Address. Implementing
     * Cloneable is what keeps super.clone() from throwing.
     */
    @Override // java.lang.Object
    @NotNull
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Nullable
    public final Address getAddress() {
        return this.address;
    }

    @Nullable
    public final String getBirthDate() {
        return this.birthDate;
    }

    @Nullable
    public final Citizenship getCitizenship() {
        return this.citizenship;
    }

    @Nullable
    public final String getCivilStatus() {
        return this.civilStatus;
    }

    @Nullable
    public final ContactInfo getContact() {
        return this.contact;
    }

    @Nullable
    public final String getCpf() {
        return this.cpf;
    }

    @Nullable
    public final String getCreationDate() {
        return this.creationDate;
    }

    @Nullable
    public final Document getDocument() {
        return this.document;
    }

    @Nullable
    public final String getEquityValue() {
        return this.equityValue;
    }

    @Nullable
    public final Boolean getFatca() {
        return this.fatca;
    }

    @Nullable
    public final String getFatherName() {
        return this.fatherName;
    }

    @Nullable
    public final String getFullName() {
        return this.fullName;
    }

    @Nullable
    public final String getGender() {
        return this.gender;
    }

    @Nullable
    public final Long getId() {
        return this.id;
    }

    @Nullable
    public final String getMotherName() {
        return this.motherName;
    }

    @Nullable
    public final Occupation getOccupation() {
        return this.occupation;
    }

    @Nullable
    public final Boolean getPpe() {
        return this.ppe;
    }

    @Nullable
    public final String getSpouseCpf() {
        return this.spouseCpf;
    }

    @Nullable
    public final String getSpouseName() {
        return this.spouseName;
    }

    @Nullable
    public final Boolean getStatus() {
        return this.status;
    }

    @Nullable
    public final String getUpdateDate() {
        return this.updateDate;
    }

    /**
     * Accepts null, which drops the default empty Address, and later getAddress() calls then
     * return null. The other nested-object setters behave the same way.
     */
    public final void setAddress(@Nullable Address address) {
        this.address = address;
    }

    public final void setBirthDate(@Nullable String birthDate) {
        this.birthDate = birthDate;
    }

    public final void setCitizenship(@Nullable Citizenship citizenship) {
        this.citizenship = citizenship;
    }

    public final void setCivilStatus(@Nullable String civilStatus) {
        this.civilStatus = civilStatus;
    }

    public final void setContact(@Nullable ContactInfo contactInfo) {
        this.contact = contactInfo;
    }

    public final void setCpf(@Nullable String cpf) {
        this.cpf = cpf;
    }

    public final void setCreationDate(@Nullable String creationDate) {
        this.creationDate = creationDate;
    }

    public final void setDocument(@Nullable Document document) {
        this.document = document;
    }

    public final void setEquityValue(@Nullable String equityValue) {
        this.equityValue = equityValue;
    }

    public final void setFatca(@Nullable Boolean fatca) {
        this.fatca = fatca;
    }

    public final void setFatherName(@Nullable String fatherName) {
        this.fatherName = fatherName;
    }

    public final void setFullName(@Nullable String fullName) {
        this.fullName = fullName;
    }

    public final void setGender(@Nullable String gender) {
        this.gender = gender;
    }

    public final void setId(@Nullable Long id) {
        this.id = id;
    }

    public final void setMotherName(@Nullable String motherName) {
        this.motherName = motherName;
    }

    public final void setOccupation(@Nullable Occupation occupation) {
        this.occupation = occupation;
    }

    public final void setPpe(@Nullable Boolean ppe) {
        this.ppe = ppe;
    }

    public final void setSpouseCpf(@Nullable String spouseCpf) {
        this.spouseCpf = spouseCpf;
    }

    public final void setSpouseName(@Nullable String spouseName) {
        this.spouseName = spouseName;
    }

    public final void setStatus(@Nullable Boolean status) {
        this.status = status;
    }

    public final void setUpdateDate(@Nullable String updateDate) {
        this.updateDate = updateDate;
    }
}
