/*
 * Maps the device display's current rotation to a camera format, with 0° and 180° as landscape and
 * 90° and 270° as portrait.
 */
package app.core

import android.content.Context
import android.view.Display
import android.view.Surface

open class DisplayOrientationHelper(context: Context) {

    /**
     * Fetched once at construction; getOrientation reads its rotation fresh on each call.
     */
    private val display: Display = DisplayProvider.getDisplay(context)

    open fun getOrientation(): CameraFormat =
        when (display.rotation) {
            Surface.ROTATION_0 ->
                CameraFormat.LandscapeOrientation.Rotation0
            Surface.ROTATION_90 ->
                CameraFormat.PortraitOrientation.Rotation90
            Surface.ROTATION_180 ->
                CameraFormat.LandscapeOrientation.Rotation180
            Surface.ROTATION_270 ->
                CameraFormat.PortraitOrientation.Rotation270
            else ->
                CameraFormat.LandscapeOrientation.Rotation0
        }
}
