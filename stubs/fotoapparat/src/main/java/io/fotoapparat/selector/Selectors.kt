// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.selector

import io.fotoapparat.parameter.FlashMode
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.FpsRange
import io.fotoapparat.parameter.Size
import io.fotoapparat.preview.FrameBuffer
import kotlin.math.abs

/** Picks the size with the most pixels. */
fun biggestSize(): (Iterable<Size>) -> Size? =
    { sizes -> sizes.maxByOrNull { it.width.toLong() * it.height } }

/** Applies [selector] to the 16:9 sizes only. */
fun filter16to9(selector: (Iterable<Size>) -> Size?): (Iterable<Size>) -> Size? =
    aspectRatioFilter(16f / 9f, selector)

/** Applies [selector] to the 4:3 sizes only. */
fun filter4to3(selector: (Iterable<Size>) -> Size?): (Iterable<Size>) -> Size? =
    aspectRatioFilter(4f / 3f, selector)

private fun aspectRatioFilter(ratio: Float, selector: (Iterable<Size>) -> Size?): (Iterable<Size>) -> Size? =
    { sizes -> selector(sizes.filter { it.height != 0 && abs(it.width.toFloat() / it.height - ratio) <= 0.05f }) }

/** Runs the selectors in order and returns the first non-null pick, or null. */
fun <T> firstResultOf(vararg selectors: (Iterable<T>) -> T?): (Iterable<T>) -> T? =
    { values -> selectors.firstNotNullOfOrNull { it(values) } }

/** Picks flash off. */
fun off(): (Iterable<FlashMode>) -> FlashMode? = { modes -> modes.firstOrNull { it == FlashMode.Off } }

/** Picks auto focus. */
fun autoFocus(): (Iterable<FocusMode>) -> FocusMode? = { modes -> modes.firstOrNull { it == FocusMode.Auto } }

/** Picks fixed focus. */
fun fixed(): (Iterable<FocusMode>) -> FocusMode? = { modes -> modes.firstOrNull { it == FocusMode.Fixed } }

/** Picks the range with the highest maximum, then the highest minimum. */
fun bestFpsRange(): (Iterable<FpsRange>) -> FpsRange? =
    { ranges -> ranges.maxWithOrNull(compareBy<FpsRange> { it.max }.thenBy { it.min }) }

/** The default frame processor: leaves each preview frame alone. */
fun defaultProcessor(): (FrameBuffer) -> Unit = { }
