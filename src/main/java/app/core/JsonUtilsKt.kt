/*
 * Reads a string field from a JSONObject, yielding null wherever getString throws.
 */
package app.core

import org.json.JSONException
import org.json.JSONObject

fun JSONObject.getStringOrNull(name: String): String? {
    return try {
        getString(name)
    } catch (e: JSONException) {
        null
    }
}
