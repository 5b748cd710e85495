package app.core

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Checks dates typed in masked fields: full dates as "dd/MM/yyyy" (birthdays, document issue
 * dates) and month dates as "MM/yyyy" (goal deadlines). Also formats the date sent to the server.
 */
object BirthDateValidator {

    private const val MINIMUM_AGE = 18

    private fun parse(date: String): Date? {
        val pattern = if (date.length == "MM/yyyy".length) "MM/yyyy" else "dd/MM/yyyy"
        val format = SimpleDateFormat(pattern, Locale.getDefault()).apply { isLenient = false }
        return try {
            if (date.length != pattern.length) null else format.parse(date)
        } catch (e: ParseException) {
            null
        }
    }

    fun isValidDate(date: String): Boolean = parse(date) != null

    fun isFutureDate(date: String): Boolean {
        val parsed = parse(date) ?: return false
        return parsed.after(Date())
    }

    /**
     * For a month date: true when the month is the current one or a later one, so a deadline is
     * never in the past.
     */
    fun isNotInFuture(date: String): Boolean {
        val parsed = parse(date) ?: return false
        val startOfMonth = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return !parsed.before(startOfMonth.time)
    }

    fun isMinimumAge(date: String): Boolean {
        val parsed = parse(date) ?: return false
        val limit = Calendar.getInstance().apply { add(Calendar.YEAR, -MINIMUM_AGE) }
        return !parsed.after(limit.time)
    }

    /**
     * Day first, as dates are shown to the user: "15/03/2024".
     */
    fun format(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

    /**
     * Year first, as the server writes dates: "2024-03-15".
     */
    fun formatDate(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
