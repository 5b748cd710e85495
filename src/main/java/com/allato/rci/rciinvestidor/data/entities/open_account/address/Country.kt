/*
 * Country list item. Unlike City, its code is declared non-null. Gson reads the code from
 * countryCode and the name from countryName.
 */
package com.allato.rci.rciinvestidor.data.entities.open_account.address

import com.google.gson.annotations.SerializedName
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

class Country (@SerializedName("countryCode") override val code: String, @SerializedName("countryName") override val name: String):
    StringListItem(code, name) {
}
