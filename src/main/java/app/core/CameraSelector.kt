/*
 * Asks the caller to choose among the distinct lens positions present in the list, then returns
 * the first camera at that position, or null if none matches.
 */
package app.core

abstract class CameraSelector {
    companion object {
        @JvmStatic
        fun findCameraByLensPosition(
                availableCameras: List<CameraSession>,
                lensPositionSelector: (Set<LensPosition>) -> LensPosition
        ): CameraSession? {
            // Duplicates collapse in the set, so the selector sees each position once even when
            // several cameras share it.
            val availableLensPositions =
                    availableCameras.map {
                        it.characteristics.lensPosition
                    }.toSet()

            val cameraLenPositionToUse = lensPositionSelector(availableLensPositions)

            return availableCameras.firstOrNull { it.characteristics.lensPosition == cameraLenPositionToUse }
        }
    }
}
