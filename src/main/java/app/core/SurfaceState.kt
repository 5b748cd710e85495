/*
 * Sealed state type with one case, which wraps a SurfaceTexture.
 */
package app.core

import android.graphics.SurfaceTexture

internal sealed class SurfaceState {

    data class Texture(val surfaceTexture: SurfaceTexture) : SurfaceState()

}
