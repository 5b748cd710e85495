package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.ceil
import kotlin.math.pow

/**
 * A ImageUtils pública, tem métodos para realizar tratamento na imagens, como rotacionar, realizar espelhamento e etc
 *
 */
abstract class ImageUtils {

    companion object {

        /**
         ** A função copyExifOrientation copia o atributo Orientation de um arquivo para outro arquivo
         *
         * @param src File pode ser nullable
         * @param dest File pode ser nullable
         * @return Boolean
         */
        fun copyExifOrientation(src: File?, dest: File?): Boolean {
            // If either file is null, this returns false without touching the disk.
            src ?: return false
            dest ?: return false

            return try {
                val original = ExifInterface(src.absolutePath)
                val new = ExifInterface(dest.absolutePath)
                // Only the orientation tag is copied; the other tags in dest keep their values.
                new.setAttribute(
                    ExifInterface.TAG_ORIENTATION,
                    original.getAttribute(ExifInterface.TAG_ORIENTATION)
                )
                // Rewrites dest in place; an IOException here makes the method return false.
                new.saveAttributes()
                true
            } catch (e: IOException) {
                false
            }
        }

        /**
         * Decodifica a imagem de [imgPath], reduzindo-a por uma potência de dois quando um dos lados passa de 1000 px.
         * Retorna null se a leitura falhar.
         */
        fun decodeSampledBitmap(imgPath: String): Bitmap? {
            val file = File(imgPath)

            var bitmap: Bitmap? = null
            try {
                var options = BitmapFactory.Options()
                // First pass reads only the dimensions, without allocating pixels.
                options.inJustDecodeBounds = true
                val inStream1 = FileInputStream(file)
                BitmapFactory.decodeStream(inStream1, null, options)
                inStream1!!.close()


                var sampleSize = 1
                // Example: 3000x2000 gives scale 1000/3000 = 0.333 and log base 0.5 of that =
                // 1.58. The ceiling is 2, so the sample size is 4 and the decode is 750x500. A
                // side of exactly 1000 is not reduced.
                if (options.outHeight > 1000 || options.outWidth > 1000) {
                    val height = options.outHeight
                    val width = options.outWidth
                    val maxSize = Math.max(height, width)


                    val scaleFactor = 1000.0 / maxSize
                    val n = ceil(Math.log(scaleFactor) / Math.log(0.5))
                    sampleSize = 2.0.pow(n).toInt()
                }


                // Fresh options, so inJustDecodeBounds is false and this pass decodes pixels.
                options = BitmapFactory.Options()
                options.inSampleSize = sampleSize

                // The file is opened again because the first stream has already been read.
                val inStream2 = FileInputStream(file)
                bitmap = BitmapFactory.decodeStream(inStream2, null, options)
                inStream2!!.close()
            } catch (ex: Exception) {

            }
            // An exception before the second decode completes leaves this null.
            return bitmap
        }

        /**
         * Método responsável por retornar o valor inteiro de orientação da ExifInterface
         *
         * @param file File que será utilizado para instanciar a ExifInterface
         * @return Int
         */
        @Throws(IOException::class)
        fun getExifOrientation(file: File): Int {
            val exif = ExifInterface(file.absolutePath)
            // A missing tag reads as ORIENTATION_NORMAL (1).
            return exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }

        /**
         * Rotaciona ou espelha o bitmap conforme a orientação EXIF do arquivo
         *
         * @return Bitmap
         */
        fun rotateBitmap(file: File, bitmap: Bitmap): Bitmap {
            try {
                val orientation = getExifOrientation(file)
                // 1 is ORIENTATION_NORMAL; the same bitmap is returned and not recycled.
                if (orientation == 1)
                    return bitmap;

                val matrix = Matrix()
                when (orientation) {
                    ExifInterface.ORIENTATION_UNDEFINED -> return bitmap
                    ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> {
                        // // 2
                        matrix.setScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_180 -> {
                        // // 3
                        matrix.setRotate(180f)
                    }
                    ExifInterface.ORIENTATION_FLIP_VERTICAL -> {
                        // // 4
                        matrix.setRotate(180f)
                        // postScale is applied after the rotation: turning 180 degrees and then
                        // mirroring horizontally flips the image vertically.
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_TRANSPOSE -> {
                        // // 5
                        matrix.setRotate(90f)
                        // Turning 90 degrees and then mirroring horizontally transposes the image.
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_90 -> {
                        // // 6
                        matrix.setRotate(90f)
                    }
                    ExifInterface.ORIENTATION_TRANSVERSE -> {
                        // // 7
                        matrix.setRotate(-90f)
                        matrix.postScale(-1f, 1f)
                    }
                    ExifInterface.ORIENTATION_ROTATE_270 -> {
                        // // 8
                        matrix.setRotate(-90f)
                    }
                    else -> return bitmap
                }
                try {
                    val bmRotated =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                    // The input bitmap is recycled only when a new one was made. After a
                    // non-identity result, callers must not use the bitmap they passed in.
                    bitmap.recycle()
                    return bmRotated
                } catch (e: OutOfMemoryError) {
                    e.printStackTrace()
                    // On OutOfMemoryError the original bitmap is returned, still usable.
                    return bitmap
                }

            } catch (e: IOException) {
                // If the EXIF data can't be read, the bitmap is returned untouched.
                e.printStackTrace()
                return bitmap
            }

        }
    }
}
