/*
 * Copies a downloaded PDF response body into a content Uri that the caller has already obtained,
 * reading through a fixed buffer. On Android Q and later it writes straight through the content
 * resolver. On older versions it first takes persistable read and write permission on the Uri,
 * then asks the media scanner to index it after writing. An IOException is printed and not
 * rethrown, and the response body is closed in every case.
 */
package app.core

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import java.io.IOException
import java.io.InputStream

import okhttp3.ResponseBody

class PdfSaver(private val activity: Activity) {

    fun saveResponse(
        uri: Uri,
        fileName: String,
        responseBody: ResponseBody,
    ) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentResolver = activity.contentResolver
                val values = ContentValues()
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                values.put(MediaStore.MediaColumns.MIME_TYPE, PDF_MIME)
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                values.put(MediaStore.MediaColumns.IS_PENDING, 1)

                // openOutputStream may return null, in which case the block is skipped and nothing
                // is written.
                val stream = contentResolver.openOutputStream(uri)
                stream?.use { outputStream ->
                    val inputStream: InputStream = responseBody.byteStream()

                    val buff = ByteArray(DEFAULT_BUFFER_SIZE_BYTES)
                    // read returns -1 at end of stream, and each pass writes only the count it
                    // got, so a last partial chunk is never padded.
                    var read = inputStream.read(buff)
                    while (read != -1) {
                        outputStream.write(buff, 0, read)
                        read = inputStream.read(buff)
                    }
                }
                stream?.flush()
                stream?.close()

                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            } else {
                // This call works only for a Uri whose grant can be persisted, such as one
                // returned by a document picker.
                activity.contentResolver.takePersistableUriPermission(
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                )

                val stream = activity.contentResolver.openOutputStream(uri)
                stream?.use { fos ->
                    val inputStream: InputStream = responseBody.byteStream()
                    val buff = ByteArray(DEFAULT_BUFFER_SIZE_BYTES)
                    var read = inputStream.read(buff)
                    while (read != -1) {
                        fos.write(buff, 0, read)
                        read = inputStream.read(buff)
                    }
                    // Called inside use, so the scan is requested before the stream is closed.
                    MediaScannerConnection.scanFile(
                        activity,
                        arrayOf(uri.toString()),
                        null,
                        null,
                    )
                }
                stream?.flush()
                stream?.close()
            }
        } catch (exception: IOException) {
            exception.printStackTrace()
        } finally {
            // Releases the response whether the copy finished, failed with an IOException, or
            // threw something else.
            responseBody.close()
        }
    }

    companion object {
        /**
         * Each read fills at most 4096 bytes, so a 10000-byte body needs at least three reads, for
         * example 4096, 4096 and 1808, before read returns -1.
         */
        private const val DEFAULT_BUFFER_SIZE_BYTES = 4096
        private const val PDF_MIME = "application/pdf"
    }
}
