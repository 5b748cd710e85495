package app.core

import android.content.Context
import android.util.TypedValue

/**
 * Size conversions for views styled in code: a dimension resource to the sp a TextView's textSize
 * takes, and dp to pixels.
 */
object TextSizeHelper {
    @JvmStatic
    fun getTextSize(context: Context, dimenRes: Int): Float =
        context.resources.getDimension(dimenRes) / context.resources.displayMetrics.scaledDensity

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
}
