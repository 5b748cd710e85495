/*
 * Mutable account-opening state; Gson maps the JSON key rciToken onto token.
 */
package app.core

import com.google.gson.annotations.SerializedName

class OpenAccountProcess(
    var processStatus: String?,
    @SerializedName("rciToken")
    var token: String?,
    var person: CustomerRegistration? = CustomerRegistration()
)
