/*
 * Turns a failed network call into an ApiErrorInfo that holds a numeric code and, for HTTP errors,
 * the server's message and an ErrorObject. fromThrowable sets up a Gson parser and a code-to-type
 * map, then calls build. build gives unknown-host, connect and timeout failures a fixed code, and
 * parses the error body of an HttpException.
 */
package app.core

import com.google.gson.Gson
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.HttpException

class ApiErrorInfo private constructor() {

    var throwable: Throwable? = null
    var body: Any? = null
    var errorMessage: String? = null
    var code: Int = 0
    var message: String? = null

    companion object Factory {
        fun fromThrowable(e: Throwable): ApiErrorInfo? {
            val types = HashMap<Int, Class<*>>()

            types[HttpURLConnection.HTTP_BAD_REQUEST] = ParamMap::class.java

            return build(e, Gson(), types)
        }

        fun build(e: Throwable, parser: Gson, typesByCode: HashMap<Int, Class<*>>): ApiErrorInfo? {

            val aw = ApiErrorInfo()

            aw.throwable = e

            if (e is UnknownHostException) {
                aw.code = 1002
            } else if (e is ConnectException) {
                aw.code = 1000
            } else if (e is SocketTimeoutException) {
                aw.code = 1003
            } else if (e is HttpException) {
                parseHttpError(aw, e)
            } else {
                // Any other throwable type returns null rather than a half-filled object, so
                // callers must handle null.
                return null
            }
            return aw
        }

        private fun parseHttpError(aw: ApiErrorInfo,
                                   e: HttpException) {
            try {
                // The body must be a JSON object with a string message and a numeric code. If the
                // body is missing or is not JSON, the throw happens before e.code() is read, so
                // code stays 0 and message becomes empty.
                val errorBody =
                    JSONObject(e.response()?.errorBody()!!.string())

                aw.code = e.code()
                aw.errorMessage = e.message()
                aw.message = errorBody.getString("message")

                val errorObject = ErrorObject(errorBody.getLong("code"), errorBody.getString("message"))

                aw.body = errorObject

            } catch (ex: Exception) {
                ex.printStackTrace()
                aw.message = ""
            }

        }
    }

}
