/*
 * Gson maps the JSON fields occupationCode and occupationName onto this string list item's code
 * and name.
 */
package app.core

import com.google.gson.annotations.SerializedName
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

class OccupationItem(
    @SerializedName("occupationCode") override val code: String,
    @SerializedName("occupationName") override val name: String
) :
    StringListItem(code, name)
