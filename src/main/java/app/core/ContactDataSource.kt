package app.core

import io.reactivex.Completable

/**
 * Remote source that sends the contact e-mail.
 */
interface ContactDataSource {

    fun sendEmail(sendEmailRequest: SendEmailRequest): Completable
}
