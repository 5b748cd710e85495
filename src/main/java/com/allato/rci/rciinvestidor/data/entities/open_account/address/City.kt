/*
 * City list item. Gson reads code from cityCode and name from cityName. Its code is declared
 * nullable and its name is not.
 */
package com.allato.rci.rciinvestidor.data.entities.open_account.address

import com.google.gson.annotations.SerializedName
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

class City (@SerializedName("cityCode") override val code: String?, @SerializedName("cityName") override val name: String):
    StringListItem(code, name)
