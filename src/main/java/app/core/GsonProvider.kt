package app.core

import com.google.gson.Gson

/**
 * The GsonManager the view models serialize their screen arguments with: one plain Gson, made once.
 */
class GsonProvider : GsonManager {
    private val gson = Gson()

    override fun getGson(): Gson = gson
}
