/*
 * Decides which account-opening screen comes next by reading the stored registration process and
 * checking its person data in a fixed order, emitting one navigation event for the first gap it
 * finds. Each method that reads the process pulls a fresh copy from the provider and stores it in
 * currentUser, so that field reflects whichever of them ran last. Small helpers report whether
 * document images are available from the gallery and whether the occupation has a company address.
 * Push messaging is handled by topic subscription calls and by registerFcmToken, which sends the
 * device token on ioScheduler and subscribes to the Registration topic only after that call
 * succeeds.
 */
package com.allato.rci.rciinvestidor.ui.open_account

import com.google.firebase.messaging.FirebaseMessaging
import app.core.IsBackDocumentImageFromGalleryUseCase
import app.core.BaseViewModel
import app.core.ClearUserProcessUseCase
import app.core.IsFrontDocumentImageFromGalleryUseCase
import app.core.OpenAccountInfo
import app.core.ProcessResponse
import app.core.OpenAccountProvider
import app.core.RegisterFcmTokenRequest
import app.core.RegisterFcmTokenUseCase
import io.reactivex.Scheduler

/**
 * The two schedulers are used only by registerFcmToken: the request runs on ioScheduler and its
 * callbacks run on uiScheduler.
 */
class OpenAccountViewModel(
    private val getUserProcess: OpenAccountProvider,
    private val clearUserProcess: ClearUserProcessUseCase,
    private val registerUserFcmToken: RegisterFcmTokenUseCase,
    private val getUserProcessAuthToken: OpenAccountInfo,
    private val isFrontDocumentImageFromGallery: IsFrontDocumentImageFromGalleryUseCase,
    private val isBackDocumentImageFromGallery: IsBackDocumentImageFromGalleryUseCase,
    private val ioScheduler: Scheduler,
    private val uiScheduler: Scheduler
) : BaseViewModel<OpenAccountViewModel.State, OpenAccountViewModel.NavigationEvent>() {

    /**
     * These are the outcomes of validateNextStep. Each one names the first incomplete step, except
     * FrontPhotoPresent, which is emitted only when every checked field, front photo included, is
     * filled.
     */
    sealed class NavigationEvent {
        object FrontPhotoMissing : NavigationEvent()
        object FrontPhotoPresent : NavigationEvent()
        object PersonDataMissing : NavigationEvent()
        object AddressMissing : NavigationEvent()
        object DocumentMissing : NavigationEvent()
        object OccupationMissing : NavigationEvent()
        object ResidentialAddressIncomplete : NavigationEvent()
        object CompanyZipCodeMissing : NavigationEvent()
        object CompanyAddressIncomplete : NavigationEvent()
        object EquityValueMissing : NavigationEvent()
        object CitizenshipMissing : NavigationEvent()
    }

    /**
     * The initial state returned by getInitialState has loading set to true.
     */
    data class State(val loading: Boolean = true)

    override fun getInitialState() = State()

    /**
     * It is declared nullable and stays null until one of getDocumentPhotoBack,
     * hasOccupationAddress or validateNextStep has run; each of them overwrites it with the
     * provider's current process.
     */
    var currentUser: ProcessResponse? = null

    /**
     * Throws NullPointerException if the process, its person, its document or the back photo is absent. Call only
     * after the document has been stored.
     */
    fun getDocumentPhotoBack(): String {
        // Refreshing the field here means a later read of currentUser sees the same process the
        // back photo was taken from.
        currentUser = getUserProcess.getProcess()

        return currentUser!!.person!!.document!!.photoBack!!
    }

    fun hasOccupationAddress(): Boolean {
        currentUser = getUserProcess.getProcess()

        // A missing process, person or occupation, or a null hasAddress, all give false instead of
        // throwing.
        return currentUser?.person?.occupation?.hasAddress ?: false
    }

    fun hasBackDocumentImage() : Boolean {
        // The answer comes straight from the use case; no process data is read and currentUser is
        // left untouched.
        return isBackDocumentImageFromGallery.isAvailable()
    }

    fun hasFrontDocumentImage(): Boolean {
        // The answer comes from the front-image use case's hasLiquidity call alone; like
        // hasBackDocumentImage, it does not touch currentUser.
        return isFrontDocumentImageFromGallery.hasLiquidity()
    }

    /**
     * Emits the event for the first step of the account opening that still lacks data.
     */
    fun validateNextStep() {
        // The process is read once, so every check below works on the same snapshot.
        currentUser = getUserProcess.getProcess()

        val person = currentUser?.person
        // A null process or person turns each safe call here into null, and isNullOrEmpty is true
        // for null, so that case lands in PersonDataMissing. This is why person!! further down
        // cannot throw.
        if (person?.gender.isNullOrEmpty() ||
            person?.motherName.isNullOrEmpty() ||
            person?.fatherName.isNullOrEmpty() ||
            person?.civilStatus.isNullOrEmpty() ||
            person?.birthDate.isNullOrEmpty()
        ) {
            getEventSubject().setValue(NavigationEvent.PersonDataMissing)
        } else {

            // Citizenship is checked before the address, so a person missing both gets
            // CitizenshipMissing first.
            with(person!!.citizenship) {
                if (this == null || this.countryCode.isNullOrEmpty()) {
                    getEventSubject().setValue(NavigationEvent.CitizenshipMissing)
                } else {

                    with(this) {
                        // The match is exact and case-sensitive against "brasil". Other countries,
                        // and a complete Brazilian one, go on to the address and later checks.
                        if (country == "brasil" && (this.cityCode.isNullOrEmpty() || this.state.isNullOrEmpty())) {
                            getEventSubject().setValue(NavigationEvent.CitizenshipMissing)
                        } else {

                            with(person.address) {
                                // An absent address and a blank zip code are treated the same, as
                                // AddressMissing. The other address fields are only checked once a
                                // zip code exists; for example, a zip code with an empty
                                // neighborhood leads to ResidentialAddressIncomplete.
                                if (this == null || this.zipCode.isNullOrEmpty()) {
                                    getEventSubject().setValue(NavigationEvent.AddressMissing)
                                } else {
                                    if (this.number.isNullOrEmpty() ||
                                        this.cityCode.isNullOrEmpty() ||
                                        this.state.isNullOrEmpty() ||
                                        this.neighborhood.isNullOrEmpty() ||
                                        this.street.isNullOrEmpty()
                                    )
                                        getEventSubject().setValue(NavigationEvent.ResidentialAddressIncomplete)
                                    else {

                                        with(person.occupation) {
                                            // Only occupationCode and companyName are required at
                                            // this step; no other occupation field is checked
                                            // here.
                                            if (this == null ||
                                                this.occupationCode.isNullOrEmpty() ||
                                                this.companyName.isNullOrEmpty()
                                            ) {
                                                getEventSubject().setValue(NavigationEvent.OccupationMissing)
                                            } else {

                                                // hasAddress is nullable, so a null value takes the
                                                // no-company-address branch. When it is true, an
                                                // unset companyAddress is reported as a missing zip code.
                                                if (this.hasAddress == true) {
                                                    with(this.companyAddress) {
                                                        if (this == null || this.zipCode.isNullOrEmpty()) {
                                                            getEventSubject().setValue(NavigationEvent.CompanyZipCodeMissing)
                                                        } else {

                                                            // All five company address fields are required, but
                                                            // only after the zip code check, so a blank zip code
                                                            // is reported first as CompanyZipCodeMissing.
                                                            if (this.number.isNullOrEmpty() ||
                                                                this.street.isNullOrEmpty() ||
                                                                this.neighborhood.isNullOrEmpty() ||
                                                                this.cityCode.isNullOrEmpty() ||
                                                                this.state.isNullOrEmpty()
                                                            )
                                                                getEventSubject().setValue(
                                                                    NavigationEvent.CompanyAddressIncomplete
                                                                )
                                                            else {
                                                                // The equity, document and front-photo checks from
                                                                // here on repeat those in the else branch below; a
                                                                // change to one chain needs the same change in the
                                                                // other.
                                                                if (person.equityValue.isNullOrEmpty()) {
                                                                    getEventSubject().setValue(NavigationEvent.EquityValueMissing)
                                                                } else {

                                                                    with(person.document) {
                                                                        // If any of these five document fields is blank, or
                                                                        // there is no document at all, the result is
                                                                        // DocumentMissing before the photo is looked at.
                                                                        // photoBack is not checked anywhere in this method.
                                                                        if (this == null
                                                                            || this.emitterUf.isNullOrEmpty()
                                                                            || this.number.isNullOrEmpty()
                                                                            || this.issuanceDate.isNullOrEmpty()
                                                                            || this.emitter.isNullOrEmpty()
                                                                            || this.type.isNullOrEmpty()
                                                                        ) {
                                                                            getEventSubject().setValue(
                                                                                NavigationEvent.DocumentMissing
                                                                            )

                                                                        } else {

                                                                            if (this.photoFront.isNullOrEmpty()) {
                                                                                getEventSubject().setValue(
                                                                                    NavigationEvent.FrontPhotoMissing
                                                                                )

                                                                            } else {
                                                                                // Reaching this point means every earlier check in
                                                                                // this branch passed.
                                                                                getEventSubject().setValue(
                                                                                    NavigationEvent.FrontPhotoPresent
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                else {

                                                    // Worked example: a person with full personal data,
                                                    // citizenship, home address and occupation,
                                                    // hasAddress null and equityValue "" ends here with
                                                    // EquityValueMissing, and no company address check
                                                    // is made.
                                                    if (person.equityValue.isNullOrEmpty()){
                                                        getEventSubject().setValue(NavigationEvent.EquityValueMissing)
                                                    } else {

                                                        with(person.document) {
                                                            // These are the same five document fields, in the
                                                            // same order, as in the company-address branch
                                                            // above.
                                                            if (this == null
                                                                || this.emitterUf.isNullOrEmpty()
                                                                || this.number.isNullOrEmpty()
                                                                || this.issuanceDate.isNullOrEmpty()
                                                                || this.emitter.isNullOrEmpty()
                                                                || this.type.isNullOrEmpty()
                                                            ) {
                                                                getEventSubject().setValue(
                                                                    NavigationEvent.DocumentMissing
                                                                )

                                                            } else {

                                                                if (this.photoFront.isNullOrEmpty()) {
                                                                    getEventSubject().setValue(
                                                                        NavigationEvent.FrontPhotoMissing
                                                                    )

                                                                }
                                                                else {

                                                                    // This is the only success outcome for people
                                                                    // without a company address.
                                                                    getEventSubject().setValue(
                                                                        NavigationEvent.FrontPhotoPresent
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }


                                                }

                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun subscribeToRegistrationTopic() {
        // subscribeToTopic returns a Task that is not observed, so these calls return without
        // waiting for the result or reporting it.
        FirebaseMessaging.getInstance().subscribeToTopic("Registration")
    }

    fun subscribeToGeneralTopic() {
        // This follows the same pattern for the General topic and is independent of the
        // Registration subscription.
        FirebaseMessaging.getInstance().subscribeToTopic("General")
    }

    fun unsubscribeFromRegistrationTopic() {
        // This undoes only subscribeToRegistrationTopic; any General topic subscription is left in
        // place.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("Registration")
    }

    fun registerFcmToken(fcmToken: String) {
        // The account id from getUserProcessAuthToken becomes the request's token. A null value is
        // replaced by an empty string, so the request is still sent.
        val authToken: String = with (getUserProcessAuthToken.getAccountId()) {
            if (isNullOrEmpty()) "" else this
        }

        // Only a success subscribes to the Registration topic. The error callback does nothing, so
        // a failed registration produces no event or state change, and the subscription is kept
        // through the base class's addDisposable.
        addDisposable(
            registerUserFcmToken.execute(
                RegisterFcmTokenRequest(
                    token = authToken,
                    fcmToken = fcmToken
                )
            ).subscribeOn(ioScheduler).observeOn(uiScheduler)
                .subscribe({ subscribeToRegistrationTopic() }, { })
        )
    }
}
