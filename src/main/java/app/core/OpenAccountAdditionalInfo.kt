/*
 * Holds personal details as strings; father's name and both spouse fields are nullable.
 */
package app.core

data class OpenAccountAdditionalInfo(
        val gender: String,
        val birthday: String,
        val motherName: String,
        val fatherName: String?,
        val maritalStatus: String,
        val spouseName: String?,
        val spouseCpf: String?
)
