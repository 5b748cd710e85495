/*
 * Camera extensions: a preview size adjusted to the orientation, a preview surface bound from a
 * texture, and a photo capture that blocks the caller until the JPEG callback fires.
 */
package app.core

import android.hardware.Camera
import android.view.Surface
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference

/**
 * Portrait returns the transposed preview size; landscape returns it as the camera reports it.
 */
internal fun Camera.computePreviewSize(orientation: Orientation): Resolution {
	val size = parameters.previewSize
	val resolution = Resolution(size.width, size.height)
	return when (orientation) {
		is Orientation.Portrait -> resolution.transposed()
		is Orientation.Landscape -> resolution
	}
}

@Throws(IOException::class)
internal fun Camera.attachPreviewSurface(surfaceState: SurfaceState): Surface = when (surfaceState) {
	is SurfaceState.Texture -> surfaceState.surfaceTexture.let { texture ->
		setPreviewTexture(texture)
		Surface(texture)
	}
}

@Throws(InterruptedException::class)
internal fun Camera.capturePhoto(rotation: Int): CapturedPhoto {
	val latch = CountDownLatch(1)
	val photoAtom = AtomicReference<CapturedPhoto>()

	takePicture(null, null, null) { bytes, _ ->
		photoAtom.set(CapturedPhoto(bytes, rotation))
		latch.countDown()
	}

	// Waits with no timeout, so if the callback never runs the caller stays blocked until it is
	// interrupted.
	latch.await()
	return photoAtom.get()
}
