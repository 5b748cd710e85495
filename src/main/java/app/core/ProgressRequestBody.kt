package app.core

import io.reactivex.subjects.PublishSubject
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio
import java.io.File

/**
 * Multipart body of an image file that publishes, while it is written, the percentage sent so
 * far (0 to 100) on progressSubject.
 */
class ProgressRequestBody(private val file: File) : RequestBody() {

    val progressSubject: PublishSubject<Float> = PublishSubject.create()

    override fun contentType(): MediaType? = MediaType.parse("image/*")

    override fun contentLength(): Long = file.length()

    override fun writeTo(sink: BufferedSink) {
        val total = file.length()
        var uploaded = 0L
        Okio.source(file).use { source ->
            val buffer = okio.Buffer()
            while (true) {
                val read = source.read(buffer, 2048)
                if (read == -1L) break
                sink.write(buffer, read)
                uploaded += read
                if (total > 0) progressSubject.onNext(uploaded * 100f / total)
            }
        }
    }
}
