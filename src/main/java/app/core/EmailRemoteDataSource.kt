/*
 * Sends a contact email through the API, passing the request's own authToken together with the
 * request.
 */
package app.core

import io.reactivex.Completable

class EmailRemoteDataSource(private val restApi: InvestorApi) : ContactDataSource {

	override fun sendEmail(sendEmailRequest: SendEmailRequest): Completable = sendEmailRequest.run {
		restApi.sendEmailContact(authToken, this)
	}
}
