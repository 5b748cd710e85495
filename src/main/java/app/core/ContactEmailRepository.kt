/*
 * Sends emails through the contact data source and reads the stored email from the email data
 * source.
 */
package app.core

class ContactEmailRepository(private val contactDataSource: ContactDataSource, private val emailDataSource: EmailDataSource) {

    fun sendEmail(sendEmailRequest: SendEmailRequest) = contactDataSource.sendEmail(sendEmailRequest)

    fun getEmail() = emailDataSource.getEmail()
}
