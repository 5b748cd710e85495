/*
 * A transfer request for Gson to serialize. @Transient keeps authToken out of both the JSON body
 * and Java serialization.
 */
package app.core

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Several fields go out under other JSON keys. For example, accountNumber becomes
 * "accountNumberCredit" and smsToken becomes "token".
 */
data class TransferRequest (
        @Transient
        val authToken: String?,
        @SerializedName("accountNumberCredit")
        val accountNumber: String,
        @SerializedName("agencyNumberCredit")
        val agencyNumber: String,
        @SerializedName("bankCodeCredit")
        val bankCode: String,
        val value: BigDecimal,
        val accountType: String,
        @SerializedName("ispbCode")
        val ispb: String,
        @SerializedName("token")
        val smsToken: String,
        val transactionId: String
): Serializable
