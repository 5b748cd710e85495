/*
 * Adapts TextureView's surface listener to one callback: when a surface becomes available the
 * given lambda receives it, and size changes and frame updates are ignored.
 */
package app.core

import android.graphics.SurfaceTexture
import android.view.TextureView

class TextureViewSurfaceListener(private val onSurfaceTextureAvailable: (SurfaceTexture) -> Unit)
	: TextureView.SurfaceTextureListener {

	override fun onSurfaceTextureSizeChanged(
		surface: SurfaceTexture, width: Int, height: Int
	) = Unit

	override fun onSurfaceTextureUpdated(surface: SurfaceTexture) = Unit

	/**
	 * Returning true lets TextureView release the surface texture after this call.
	 */
	override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true

	override fun onSurfaceTextureAvailable(
		surface: SurfaceTexture, width: Int, height: Int
	) = this.onSurfaceTextureAvailable.invoke(surface)
}
