package app.core

import kotlin.math.abs

/**
 * Wraps [selector] so that it only receives resolutions whose aspect ratio lies within
 * `expectedRatio * tolerance` (plus a small margin) of [expectedRatio].
 *
 * @param expectedRatio The aspect ratio used for filtering (e.g., 4/3 for 4:3).
 * @param selector The selector applied to the filtered resolutions.
 * @param tolerance The relative deviation allowed from [expectedRatio], as a double between 0 and 1.
 * @throws IllegalArgumentException If [tolerance] is not between 0.0 and 1.0 (inclusive).
 */
fun toleranceFilter(
  expectedRatio: Float,
  selector: ResolutionSelector,
  tolerance: Double = 0.0,
): ResolutionSelector =
  if (tolerance in 0.0..1.0) {
    // Only reached for tolerance in 0.0..1.0. NaN fails that check and throws. The 0.0001 margin
    // lets ratios that differ only by float rounding pass at tolerance 0.0. Example: 4:3 at 0.05
    // gives 1.3333334 * 0.05 + 0.0001 ≈ 0.0668, accepting roughly 1.2665 to 1.4001.
    val toleranceInRatio = expectedRatio * tolerance + 0.0001
    // The predicate runs first, so selector only sees resolutions within the band.
    filterThenSelect(selector) { resolution ->
      val resultRatio: Float = resolution.aspectRatio()
      // The bound is inclusive: a ratio exactly at the band edge passes.
      abs(expectedRatio - resultRatio) <= toleranceInRatio
    }
  } else throw IllegalArgumentException("Tolerance must be between 0.0 and 1.0.")

/**
 * Creates a [ResolutionSelector] restricted to resolutions close to the 4:3 aspect ratio.
 *
 * Only resolutions that are no further than [tolerance] away from the exact 4:3 aspect ratio
 * (1.3333) are passed to [selector].
 *
 * @param selector The selector applied to the filtered resolutions.
 * @param tolerance The percentage (as a double between 0 and 1) allowed for deviation from the 4:3
 *   aspect ratio. A tolerance of 0.05 would allow resolutions with aspect ratios between 1.2667 and
 *   1.4000.
 * @return A [ResolutionSelector] that selects a 4:3 aspect ratio resolution.
 * @throws IllegalArgumentException If [tolerance] is not between 0.0 and 1.0 (inclusive).
 */
fun aspectRatio4to3Filter(selector: ResolutionSelector, tolerance: Double = 0.0) =
  toleranceFilter(1.3333334f, selector, tolerance)

/**
 * Creates a [ResolutionSelector] restricted to resolutions close to the 16:9 aspect ratio.
 *
 * Only resolutions that are no further than [tolerance] away from the exact 16:9 aspect ratio
 * (1.7778) are passed to [selector].
 *
 * @param selector The selector applied to the filtered resolutions.
 * @param tolerance The percentage (as a double between 0 and 1) allowed for deviation from the 16:9
 *   aspect ratio. A tolerance of 0.05 would allow resolutions with aspect ratios between 1.6889 and
 *   1.8667.
 * @return A [ResolutionSelector] that selects a 16:9 aspect ratio resolution.
 * @throws IllegalArgumentException If [tolerance] is not between 0.0 and 1.0 (inclusive).
 */
fun aspectRatio16to9Filter(selector: ResolutionSelector, tolerance: Double = 0.0) =
  toleranceFilter(1.7777778f, selector, tolerance)
