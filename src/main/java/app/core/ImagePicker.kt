package app.core

import android.app.Activity
import android.graphics.Bitmap
import java.io.File

/**
 * Hands the document-back photo that the camera step or the gallery import saved
 * ("document-back.jpeg" in the app's external files dir) to the callback; the file is null when
 * no photo has been saved.
 */
class ImagePicker(private val activity: Activity, private val callback: Callback) {

    interface Callback {
        fun onImageResult(imageFile: File?, imageBitmap: Bitmap?)
    }

    fun start() {
        val file = File(activity.getExternalFilesDir(null), "document-back.jpeg")
        callback.onImageResult(if (file.exists()) file else null, null)
    }
}
