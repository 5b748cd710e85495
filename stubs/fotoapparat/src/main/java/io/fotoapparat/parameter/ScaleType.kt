// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.parameter

/** Stand-in for how the preview fills the camera view. */
enum class ScaleType {
    /** Fills the view, cropping what overflows. */
    CenterCrop
}
