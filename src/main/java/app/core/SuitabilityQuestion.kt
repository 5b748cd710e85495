/*
 * Gson model of a suitability question: JSON keys idQuestion and descriptionQuestion fill id and
 * description, and options is matched by field name. toString labels output
 * "SuitabilityServiceQuestion".
 */
package app.core

import com.google.gson.annotations.SerializedName

data class SuitabilityQuestion(
    @SerializedName("idQuestion") val id: Long,
    @SerializedName("descriptionQuestion") val description: String,
    val options: ArrayList<SuitabilityOption>,
) {
    override fun toString(): String =
        "SuitabilityServiceQuestion(id=$id, description=$description, options=$options)"
}
