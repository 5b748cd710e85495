/*
 * Pairs front and back multipart parts with a transient token field.
 */
package app.core

import okhttp3.MultipartBody

data class SendDocumentRequest(
    @Transient val token: String,
    val front: MultipartBody.Part,
    val back: MultipartBody.Part
)
