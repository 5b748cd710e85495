/*
 * Gson maps id and description from the JSON. questionId and selected are @Transient, so Gson
 * skips them and code sets them instead.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class SuitabilityOption(
    @SerializedName("idOption")
    val id: Long,
    @SerializedName("descriptionOption")
    val description: String,
    @Transient var questionId: Long,
    @Transient var selected: Boolean = false
) {

    override fun toString(): String {
        return "SuitabilityServiceOption(id=$id, description=$description, questionId=$questionId, selected=$selected)"
    }
}
