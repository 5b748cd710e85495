/*
 * Turns a picked image Uri into a file path through MediaStore and decodes that file. It shrinks
 * the image to at most 1000 px per side and writes it as the front or back document JPEG in the
 * app's external files directory. The callback gets onSuccess after the write and onFailure on any
 * error.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import kotlin.math.roundToInt

class DocumentImageSaver(val context: Context, val callback: Callback) {

    private fun getPathFromUri(uri: Uri): String {
        var path = ""

        // A Uri with no path skips the lookup, so the empty string is returned.
        uri.path?.let { stringPath ->

            var contentUri = uri
            var selection: String? = null
            var selectionArgs: Array<String>? = null

            // Document-provider Uris carry a document id of the form type:id. For example,
            // image:42 yields 42, which is then looked up by _id in the external images table.
            if (stringPath.contains("/document/image:")) {

                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                val docId = DocumentsContract.getDocumentId(uri)
                selection = "_id=?"
                selectionArgs = arrayOf(docId.split(":")[1])
            }

            try {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                // Other Uris are queried directly for the DATA column. With no row, a null cursor
                // or an exception, the empty path is returned.
                val cursor =
                    context.contentResolver.query(contentUri, projection, selection, selectionArgs, null)
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                            path = cursor.getString(columnIndex)
                        }
                    } finally {
                        // The finally block closes the cursor even when reading the column throws.
                        cursor.close()
                    }
                }
            } catch (e: Exception) {
                println(e)
            }

        }

        return path
    }

    fun saveDocument(fileType: String, bitmap: Uri) {

        var extraUrl: String? = getPathFromUri(bitmap)

        if (extraUrl != null) {

            val file: File = File(extraUrl)
            val fileName = if (fileType == "front-document") "document-front.jpeg" else "document-back.jpeg"


            // Any failure in decoding, scaling or writing, including a path that cannot be
            // decoded, ends in onFailure.
            try {
                val decodedBitmap = BitmapFactory.decodeFile(Uri.fromFile(file).path)
                val scaledBitmap = decodedBitmap.scaleBitmap(1000f, false)
                // use closes the stream before onSuccess runs, so the file is complete when the
                // callback fires.
                FileOutputStream(File(context.getExternalFilesDir(""), fileName)).use { stream ->
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                }
                callback.onSuccess()
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onFailure()
            }
        } else {
            callback.onFailure()
        }
    }

    /**
     * Uses the same fit-inside scaling as the camera fragment: an image already within the limit
     * is returned unchanged rather than enlarged.
     */
    fun Bitmap.scaleBitmap(maxImageSize: Float, filter: Boolean): Bitmap {
        val ratio =
            Math.min(
                (maxImageSize / this.width),
                (maxImageSize / this.height)
            )
        if (ratio >= 1) {
            return this
        }
        val width = (ratio * this.width).roundToInt()
        val height = (ratio * this.height).roundToInt()
        return Bitmap.createScaledBitmap(this, width, height, filter)
    }

    interface Callback {
        fun onSuccess()
        fun onFailure()
    }
}
