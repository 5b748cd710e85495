/*
 * Serializable bank account record whose fields Gson maps to and from the JSON keys in each
 * SerializedName, such as bankName for name.
 */
package app.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BankAccount(@SerializedName("bankName") val name: String,
                       @SerializedName("accountNumber") val number: String,
                       @SerializedName("agencyNumber") val agency: String,
                       @SerializedName("accountType") val type: String,
                       @SerializedName("bankCode") val code: Long,
                       @SerializedName("ispbCode") val ispb: String) : Serializable
