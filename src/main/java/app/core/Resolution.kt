/*
 * Stores an integer width and height and derives the aspect ratio, the area and a copy with the
 * sides swapped.
 */
package app.core

data class Resolution(override val width: Int, override val height: Int): Dimensions {
  /**
   * 1920x1080 gives about 1.78, and any zero side gives NaN.
   */
  inline val aspectRatio: Float get() = when {
    width == 0 -> Float.NaN
    height == 0 -> Float.NaN
    else -> width.toFloat() / height.toFloat()
  }

  fun transposed() = Resolution(width = height, height = width)

  inline val area: Int get() = with(this) { width * height }
}
