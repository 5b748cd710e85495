package app.core

/**
 * Either a fixed zoom or a variable zoom with a maximum level and ratios.
 */
sealed class Zoom {
    /// Zoom is fixed and cannot be zoomed
    object FixedZoom : Zoom() {
        /**
         * Without this override, the object would print as its class name plus a hash code.
         */
        override fun toString(): String = "Zoom.FixedZoom"
    }

    /**
     * Variable zoom
     * @param maxZoom Maximum zoom level
     * @param zoomRatios Zoom ratios
     */
    data class VariableZoom(val maxZoom: Int, val zoomRatios: List<Any?>) : Zoom() {
        override fun toString(): String = "Zoom.VariableZoom(maxZoom=$maxZoom, zoomRatios=$zoomRatios)"
    }
}
