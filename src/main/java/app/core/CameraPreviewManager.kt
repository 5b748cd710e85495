/*
 * Delivers camera preview frames to registered listeners through one reusable buffer. setCallback
 * replaces the listeners; for a non-null one it sizes a buffer from the camera parameters and
 * installs a buffered preview callback, while null detaches it. Each frame moves to the background
 * executor and is wrapped with the preview size and the current format. It is then passed to every
 * listener under the set's lock, and its buffer is queued back to the camera.
 */
package app.core

import android.hardware.Camera

class CameraPreviewManager(
    private val camera: Camera
) {

    /**
     * Guarded by its own monitor; because it is a set, adding the same lambda instance twice keeps
     * one entry.
     */
    private val callbacks: MutableSet<(FrameBuffer) -> Unit> = mutableSetOf()

    private var format: CameraFormat = CameraFormat.Landscape.Standard

    /**
     * Null until prepareBuffer runs, so getPreviewSize throws until setCallback has been given a
     * non-null listener.
     */
    private var previewSize: Resolution? = null

    fun addCallback(callback: (FrameBuffer) -> Unit) {
        synchronized(callbacks) {
            callbacks.add(callback)
        }
    }

    private fun prepareBuffer(parameters: Camera.Parameters): ByteArray {
        CameraUtils.prepareParameters(parameters)
        previewSize = Resolution(
            parameters.previewSize.width,
            parameters.previewSize.height
        )
        val format = CameraUtils.bufferSize(parameters.previewSize)
        return ByteArray(format)
    }

    fun clearCallbacks() {
        synchronized(callbacks) {
            callbacks.clear()
        }
    }

    private fun dispatchFrame(frameData: ByteArray) {
        val frameBuffer = FrameBuffer(
            previewSize = getPreviewSize(),
            buffer = frameData,
            format = format.value
        )

        // Listeners run on the executor thread while the lock is held, so addCallback and
        // clearCallbacks wait until the dispatch ends.
        callbacks.forEach { function -> function(frameBuffer) }

        // With a buffered preview callback the camera only fills queued buffers, so this requeue
        // lets the next frame arrive.
        returnBuffer(frameBuffer)
    }

    fun getPreviewSize(): Resolution {
        return previewSize ?: throw IllegalStateException("previewSize is null. Frame was not added?")
    }

    private fun returnBuffer(frameBuffer: FrameBuffer) {
        camera.addCallbackBuffer(frameBuffer.buffer)
    }

    fun setFormat(format: CameraFormat) {
        this.format = format
    }

    private fun setupCallback(){
        configureBuffer(camera)
        val callback = object : Camera.PreviewCallback {
            override fun onPreviewFrame(data: ByteArray, camera: Camera) {
                onFrame(data)
            }
        }

        camera.setPreviewCallbackWithBuffer(callback)
    }

    private fun configureBuffer(camera: Camera)
    {
        val parameters = camera.parameters
        camera.addCallbackBuffer(prepareBuffer(parameters))
    }

    fun setCallback(callback: ((FrameBuffer) -> Unit)?) {
        clearCallbacks()

        if (callback == null) {
            removeCallback()
        } else {
            addCallback(callback)
            setupCallback()
        }
    }

    private fun removeCallback() {
        camera.setPreviewCallbackWithBuffer(null)
    }

    private fun postFrame(frameData: ByteArray) {
        ExecutorHolder.backgroundExecutor.execute {
            synchronized(callbacks) {
                deliverFrame(
                    frameData = frameData
                )
            }
        }
    }

    private fun deliverFrame(frameData: ByteArray) {
        dispatchFrame(
            frameData = frameData
        )
    }

    private fun onFrame(frameData: ByteArray) {
        postFrame(
            frameData = frameData
        )
    }

}
