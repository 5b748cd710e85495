package app.core

import android.content.Context

open class OrientationTracker(
    private val rotationListener: OrientationDetector,
    private val device: CameraAction
) {

    constructor(
        context: Context,
        device: CameraAction
    ) : this(
        rotationListener = OrientationDetector(context),
        device = device
    )

    /**
     * Starts as the default landscape orientation until the first rotation reading arrives.
     */
    open var orientation = OrientationState(
        orientation = CameraFormat.LandscapeOrientation.Default,
        format = device.currentFormat()
    )

    /**
     * Set by startListening before the detector is enabled; rotationCallback reads it.
     */
    private lateinit var listener: (OrientationState) -> Unit

    /**
     * The listener fires only when orientation or format actually changes, and the stored state
     * updates first.
     */
    private val rotationCallback = { rotation: Int ->
        val new = OrientationState(
            orientation = OrientationFactory.fromRotation(RotationConverter.toRotation(rotation)),
            format = device.currentFormat()
        )
        if (new != orientation) {
            orientation = new
            listener(new)
        }
    }

    init {
        // Registered at construction, but readings start only once startListening enables the
        // detector.
        rotationListener.orientationChanged = rotationCallback
    }

    open fun startListening(listener: (OrientationState) -> Unit) {
        this.listener = listener
        rotationListener.enable()
    }

    open fun stopListening() {
        rotationListener.disable()
    }

}
