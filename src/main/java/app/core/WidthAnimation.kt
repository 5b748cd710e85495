package app.core

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animates the width of a view from its current width to the target width.
 */
internal class WidthAnimation(var view: View, val targetWidth: Int) : Animation() {
    /**
     * Read once at construction. Before layout, width is 0, so the animation then grows from 0.
     */
    private val startWidth: Int = view.width


    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation. For example, start 100, target 300 and time 0.5 give 200; toInt
        // truncates.
        val newWidth = (startWidth + (targetWidth - startWidth) * interpolatedTime).toInt()
        view.layoutParams.width = newWidth
        view.requestLayout()
    }

    override fun willChangeBounds() = true
}
