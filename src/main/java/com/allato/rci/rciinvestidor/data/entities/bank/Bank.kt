/*
 * Bank list item. Gson reads code from the JSON key bankCode and name from bankName. ispbCode
 * keeps its own name as the key.
 */
package com.allato.rci.rciinvestidor.data.entities.bank

import com.google.gson.annotations.SerializedName
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

data class Bank(
    @SerializedName("bankCode")
    override var code: String,
    @SerializedName("bankName")
    override var name: String,
    var ispbCode: String

):StringListItem(code,name)
