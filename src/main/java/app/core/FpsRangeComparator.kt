/*
 * Orders FpsRange values by max, then by min, so (15,30) comes before (30,30), which comes before
 * (24,60).
 */
package app.core

import java.util.Comparator

object FpsRangeComparator : Comparator<FpsRange> {

    override fun compare(fpsRange1: FpsRange, fpsRange2: FpsRange): Int {
        return when (val result = fpsRange1.max.compareTo(fpsRange2.max)) {
            0 -> fpsRange1.min.compareTo(fpsRange2.min)
            else -> result
        }
    }
}
