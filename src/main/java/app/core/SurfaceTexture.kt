package app.core

import android.graphics.SurfaceTexture

/** Wraps [SurfaceTexture] into a [SurfaceState.Texture]. */
internal fun SurfaceTexture.wrapSurfaceTexture(): SurfaceState.Texture = SurfaceState.Texture(this)
