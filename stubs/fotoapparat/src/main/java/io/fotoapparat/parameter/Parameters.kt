// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.parameter

/** Stand-in for a photo or preview size in pixels. */
class Size(val width: Int, val height: Int)

/** Stand-in for the camera's flash modes. */
enum class FlashMode { Off }

/** Stand-in for the camera's focus modes. */
enum class FocusMode { Auto, Fixed }

/** Stand-in for a preview frame-rate range, in frames per second times 1000. */
class FpsRange(val min: Int, val max: Int)
