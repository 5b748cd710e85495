package app.core

import android.content.Context
import android.util.TypedValue

/**
 * Converts density-independent sizes to pixels for views built in code.
 */
object DimensionUtils {

    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
