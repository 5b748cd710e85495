/*
 * Bank account data that Gson reads and writes under the JSON names given in SerializedName;
 * Serializable lets it pass through Bundles.
 */
package app.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RegisterBankAccount(
  @SerializedName("bankCode") val code: String,
  @SerializedName("accountNumber") val number: String,
  @SerializedName("agencyNumber") val agency: String,
  @SerializedName("accountType") val type: String,
  @SerializedName("ispbCode") val ispb: String
) : Serializable
