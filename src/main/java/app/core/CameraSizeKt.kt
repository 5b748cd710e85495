/*
 * Maps a camera Size to a Resolution with the same width and height.
 */
package app.core

import android.hardware.Camera

fun Camera.Size.toResolution(): Resolution = Resolution(width, height)
