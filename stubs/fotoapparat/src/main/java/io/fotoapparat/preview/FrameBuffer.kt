// Stand-in for the Fotoapparat camera library (not served by any registry here): it drives no camera.
package io.fotoapparat.preview

/** Stand-in for one preview frame; with no camera none is ever produced. */
class FrameBuffer private constructor()
