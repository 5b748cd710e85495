/*
 * Holds a process reply: status, token read from rciToken, and person.
 */
package app.core

import com.google.gson.annotations.SerializedName

class ProcessResponse(
    var processStatus: String?,
    @SerializedName("rciToken")
    var token: String?,
    var person: CustomerRegistration?
)
