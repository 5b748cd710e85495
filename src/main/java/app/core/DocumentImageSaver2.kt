/*
 * Copies a picked image into the app's external files directory as a downscaled JPEG. A content
 * Uri is resolved to a filesystem path through the MediaStore DATA column, then the file is
 * decoded, shrunk so its longer side is at most 1000 pixels, and written at quality 100. The
 * caller learns the outcome only as a Boolean.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

import java.io.File
import java.io.FileOutputStream

import kotlin.math.min
import kotlin.math.roundToInt

class DocumentImageSaver2(val context: Context) {

    /**
     * Returns the DATA value from the first row of the query, or null when the cursor has no rows;
     * the cursor is closed in finally even if reading throws.
     */
    fun getFilePathFromUri(uri: Uri?): String? {
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = context.contentResolver.query(uri!!, projection, null, null, null)!!
        var path: String? = null

        try {
            if (cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                path = cursor.getString(columnIndex)
            }
        } finally {
            cursor.close()
        }
        return path
    }

    fun saveDocumentImage(fileType: String, bitmap: Uri): Boolean {
        val filePath = getFilePathFromUri(bitmap)
        if (filePath != null) {
            val file = File(filePath)

            val registerOutputPath = context
                    .getExternalFilesDir("")
            // "front-document" maps to document-front.jpeg and every other value to
            // document-back.jpeg, so repeated saves overwrite the same two files.
            val name: String = when (fileType) {
                "front-document" -> "document-front.jpeg"
                else -> "document-back.jpeg"
            }
            val outputFile = File(registerOutputPath, name)
            try {
                val compressFormat = Bitmap.CompressFormat.JPEG
                val bitmap = BitmapFactory.decodeFile(Uri.fromFile(file).path)
                val scaledBitmap = bitmap.scaleDownBitmap(1000F, false)
                val fileOutputStream = FileOutputStream(outputFile)
                try {
                    scaledBitmap.compress(compressFormat, 100, fileOutputStream)
                    fileOutputStream.flush()
                } finally {
                    fileOutputStream.close()
                }

            } catch (exception: Exception) {
                return false
            }
            return true
        }
        return false
    }

    fun Bitmap.scaleDownBitmap(maxSize: Float, filter: Boolean): Bitmap {
        // Scales by the smaller ratio so both sides fit: 4000x3000 with maxSize 1000 gives
        // min(0.25, 0.333) = 0.25 and 1000x750, while 800x600 gives a ratio above 1 and is
        // returned unscaled.
        val ratio = min(
                maxSize / width,
                maxSize / height
        )
        if (ratio >= 1) return this
        val width = (ratio * width).roundToInt()
        val height = (ratio * height).roundToInt()
        return Bitmap.createScaledBitmap(this, width, height, filter)
    }

    companion object
}
