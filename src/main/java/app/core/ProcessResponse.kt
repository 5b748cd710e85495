package app.core

import com.google.gson.annotations.SerializedName

class ProcessResponse(
    val processStatus: String?,
    @SerializedName("rciToken")
    val token: String?,
    val person: CustomerRegistration?
)
