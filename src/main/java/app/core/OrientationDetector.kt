/*
 * Forwards each orientation reading to the orientationChanged callback when detection is
 * supported; that callback must be set first.
 */
package app.core

import android.content.Context
import android.view.OrientationEventListener

open class OrientationDetector(context: Context) : OrientationEventListener(context) {

    lateinit var orientationChanged: (Int) -> Unit

    override fun onOrientationChanged(orientation: Int) {
        if (canDetectOrientation()) {
            orientationChanged.invoke(orientation)
        }
    }

}
