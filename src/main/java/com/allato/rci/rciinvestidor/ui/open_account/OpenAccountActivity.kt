/*
 * Runs a multi-step account-opening wizard inside one fragment container, where each step is a
 * fragment identified by a string tag. advanceToNextStep and returnToPreviousStep map the current
 * step's tag to the next or previous step, and handleCommand maps view-model navigation events to
 * steps; all three go through navigateToStep and showFragment to reuse or replace the shown
 * fragment. Document photos picked from the gallery flow from a lifecycle-registered picker into
 * DocumentImageSaver, whose success moves the wizard on to the back-of-document steps. An
 * inactivity timer is created when leaving the additional-info step or the continue-registration
 * screen and dropped at the first step or when stepping back from the CPF step; the resume, pause
 * and user-interaction callbacks drive it. Temporary document images are deleted when the activity
 * finishes.
 */
package com.allato.rci.rciinvestidor.ui.open_account

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.open_account.success.OpenAccountSuccessActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import app.core.ActivityOpenAccountBinding
import app.core.ConfirmBusinessAddressFragment
import app.core.ContactDialogFragment
import app.core.ContinueRegistrationSmsFragment
import app.core.CoreOpenAccountActivity
import app.core.CustomAlertDialogFragment
import app.core.OpenAccountConfirmDocumentBackFragment
import app.core.OpenAccountDocumentBackFragment
import app.core.DocumentImageSaver
import app.core.IncomeEquityFragment
import app.core.InactivityDialogFragment
import app.core.InactivityTimer
import app.core.KeyboardHelper
import app.core.LgpdTermsFragment
import app.core.NationalityFragment
import app.core.OpenAccountAddressConfirmationFragment
import app.core.OpenAccountAdditionalInfoFragment
import app.core.OpenAccountBackFragment
import app.core.OpenAccountBusinessAddressFragment
import app.core.OpenAccountCepFragment
import app.core.OpenAccountConfirmDataFragment
import app.core.OpenAccountContractFragment
import app.core.OpenAccountCpfFragment
import app.core.OpenAccountDocumentFrontFragment
import app.core.OpenAccountConfirmDocumentFrontFragment
import app.core.OpenAccountDocumentInfoFragment
import app.core.OpenAccountEmailFragment
import app.core.OpenAccountFatcaFragment
import app.core.OpenAccountFragment
import app.core.OpenAccountPhoneFragment
import app.core.OpenAccountPpeFragment
import app.core.OpenAccountSmsFragment
import app.core.OpenAccountUsernameFragment
import app.core.ProfessionalInfoFragment
import app.core.PushTokenHolder
import java.io.File

 /**
  * Receives push tokens through PushTokenListener and the inactivity dialog's confirmation through
  * InactivityDialogFragment.Callback, while dialog button results arrive through the onPositive
  * and onNegative overrides.
  */
 class OpenAccountActivity : CoreOpenAccountActivity(), PushTokenHolder.PushTokenListener,
     InactivityDialogFragment.Callback {

     /**
      * Inflated in onCreate; every view access below depends on onCreate having run first.
      */
     private lateinit var binding: ActivityOpenAccountBinding
     /**
      * Null until the wizard passes the additional-info step; every lifecycle hook uses a safe
      * call, so the timer has no effect while this is null.
      */
     private var inactivityDialog: InactivityTimer? = null
     /**
      * Its listener is set to this activity only in resetSmsHelper, which runs when the SMS step
      * is passed, so token callbacks arrive only after that point.
      */
     private val smsReceiverHelper: PushTokenHolder = PushTokenHolder()

     /**
      * Set in registerImagePicker during onCreate; openGallery needs it.
      */
     private lateinit var myLifecycleObserver: MyLifecycleObserver
     /**
      * Created lazily on the first gallery image and reused for later ones, so its callback is
      * bound only once.
      */
     private var saveGalleryImageDelegate: DocumentImageSaver? = null

     /**
      * Activity-scoped view model from viewModels(), kept across configuration changes; it answers
      * the branch questions (occupation address, document images) that the step maps ask.
      */
     private val viewModel: OpenAccountViewModel by viewModels()
     /**
      * Cached so the SMS retriever is started at most once per activity instance.
      */
     private var smsRetrieverClient: SmsRetrieverClient? = null

     companion object {
         fun createIntent(context: Context): Intent {
             return Intent(context, OpenAccountActivity::class.java)
         }
     }

     /**
      * Both SMS retriever outcomes are accepted and ignored; they exist only as targets for the
      * task listeners in startSMSRetriever.
      */
     fun onSmsRetrieverStarted(aVoid: Void?) = Unit
     fun onSmsRetrieverFailed(e: Exception) = Unit

     fun returnToWelcome() {
         // NEW_TASK with CLEAR_TASK finishes every activity already in the task before the welcome
         // screen starts, so back cannot reach the wizard again; finish() then ends this instance
         // too.
         var intent = Intent(this, WelcomeActivity::class.java)
         intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
         startActivity(intent)
         finish()
     }

     override fun onPositive(requestCode: String) {
         // Only the close request code that showErrorDialog attaches is handled; any other
         // positive result is ignored.
         when (requestCode) {
             "error_dialog_close_app_open_account_activity" -> returnToWelcome()
         }
     }

     /**
      * Loading is never shown by this activity; only hideLoading acts.
      */
     override fun showLoading() = Unit

     override fun onResume() {
         super.onResume()
         // The toolbar is set up again on every resume, not just on create.
         setupToolbar()
         // Resumes a paused timer before notifying it, so the inactivity countdown continues after
         // the screen returns from the background.
         inactivityDialog?.let {
             if (it.isTimerPaused()) {
                 it.resumeTimer()
             }
             it.onResumed()
         }
     }

     override fun onPause() {
         super.onPause()
         // Tells the timer the screen is no longer in front; onResume undoes this.
         inactivityDialog?.onPaused()
     }

     override fun onUserInteraction() {
         super.onUserInteraction()
         // Any touch or key event restarts the inactivity countdown.
         inactivityDialog?.restartTimer()
     }

     override fun onRequestPermissionsResult(
         requestCode: Int,
         permissions: Array<String>,
         grantResults: IntArray
     ) {
         super.onRequestPermissionsResult(requestCode, permissions, grantResults)
         // Forwards the result to the base class's permission helper so its pending requests get
         // their answers.
         permissionHelper().onRequestPermissionsResult(requestCode, permissions, grantResults)
     }

     override fun hideLoading() {
         binding.loading.visibility = View.GONE
     }

     fun trackAccountOpeningEvent(eventName: String, action: String, label: String) {
         // Category and screen name are fixed for all account-opening events; only the action,
         // label and event name vary.
         sendNavigationEvent("abertura de conta", action, label, "abertura de conta", eventName)
     }

     fun trackEvent(eventName: String, category: String, action: String, label: String) {
         sendEvent(eventName, category, action, label)
     }

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         binding = ActivityOpenAccountBinding.inflate(LayoutInflater.from(this))
         setContentView(binding.root)
         // Only on a fresh start: after recreation the fragment manager restores the steps itself,
         // and advancing here would move past the restored step.
         if (savedInstanceState == null) {
             advanceToNextStep()
         }

         // Must run in onCreate, because registering an activity-result launcher against a
         // lifecycle owner fails once that owner is STARTED.
         registerImagePicker()
         initViews()
         observeViewModel()
     }

     override fun onTokenReceived(token: String) {
         // Empty tokens are dropped; a non-empty one is passed to the view model for registration.
         if (token.isNotEmpty()) {
             viewModel.registerFcmToken(token)
         }
     }

     override fun onBackPressed() {
         // The default back behaviour is replaced entirely: the back stack is not popped, and the
         // previous step is chosen by returnToPreviousStep's tag map.
         hideKeyboard()
         returnToPreviousStep()
     }

     fun showSacInfo() {
         hideKeyboard()
         val fragment = ContactDialogFragment()
         fragment.show(supportFragmentManager, "sac_info_open_account")
     }

     fun openSuccessScreen() {
         // finish() only schedules the end of this activity, so startActivity still runs from it
         // and the success screen replaces the wizard.
         finish()
         startActivity(OpenAccountSuccessActivity.createIntent(this))
     }

     override fun onInactivityConfirmed(requestCode: String?) {
         // Confirming the inactivity dialog closes the wizard without going back to the welcome
         // screen.
         finish()
     }

     override fun onOptionsItemSelected(item: MenuItem): Boolean {
         when (item.itemId) {
             android.R.id.home -> {
                 // The toolbar's up arrow behaves exactly like the back button.
                 onBackPressed()
             }
         }

         // The item is still passed to super, so its result is returned rather than true even for
         // the home item.
         return super.onOptionsItemSelected(item)
     }

     fun initViews() {
         // Tapping empty space in the container dismisses the keyboard.
         binding.container.setOnClickListener { hideKeyboard() }
         binding.toolbarLayout.sacButton.setOnClickListener { showSacInfo() }
     }

     fun registerImagePicker() {
         myLifecycleObserver = MyLifecycleObserver(activityResultRegistry,
             object : MyLifecycleObserver.Listener {
                 override fun onImageSelected(uri: Uri) {
                     // The step in the container is the current one. The
                     // image counts as the front side only while one of the two front document
                     // steps is showing; any other step saves it as the back.
                     val fragmentList = supportFragmentManager.findFragmentById(R.id.fragment_container)
                     queueGalleryImage(
                         uri,
                         fragmentList is OpenAccountDocumentFrontFragment || fragmentList is OpenAccountConfirmDocumentFrontFragment,
                     )
                 }
             })
         // Adding the observer here dispatches its onCreate, which is where the launcher is
         // registered.
         lifecycle.addObserver(myLifecycleObserver)
     }

     fun openGallery() {
         // Needs the observer's onCreate to have run first, since that is where getImage is set.
         myLifecycleObserver.selectImage()
     }

     fun popFragment() {
         // Pops one back-stack transaction; the step maps in this class never pop, so this is the
         // only place here that does.
         supportFragmentManager.popBackStack()
     }

     fun observeViewModel() {
         // Every navigation event from the view model is routed to handleCommand.
         viewModel.getEventSubject().observe(this) { commandValue -> handleCommand(commandValue) }
     }

     /**
      * Maps a view-model event to the step the registration must continue from; events not listed
      * are ignored. PersonDataMissing goes through showFragment directly, so it always shows a new
      * LGPD instance, while the other cases go through navigateToStep and may reuse one from the
      * back stack. Example: CompanyZipCodeMissing opens the business-address fragment under the
      * has_business_address tag, and DocumentMissing opens the FATCA step.
      */
     fun handleCommand(command: OpenAccountViewModel.NavigationEvent) {
         when (command) {
             is OpenAccountViewModel.NavigationEvent.PersonDataMissing -> showFragment(
                 LgpdTermsFragment.newInstance(),
                 "open_account_lgpd_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.CitizenshipMissing -> navigateToStep(
                 NationalityFragment.newInstance(),
                 "open_account_nationality_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.AddressMissing -> navigateToStep(
                 OpenAccountCepFragment.newInstance(),
                 "open_account_cep_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.ResidentialAddressIncomplete -> navigateToStep(
                 OpenAccountAddressConfirmationFragment.newInstance(),
                 "open_account_address_confirmation_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.OccupationMissing -> navigateToStep(
                 ProfessionalInfoFragment.newInstance(),
                 "open_account_professional_info_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.EquityValueMissing -> navigateToStep(
                 IncomeEquityFragment.newInstance(),
                 "open_account_income_equity_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.CompanyZipCodeMissing -> navigateToStep(
                 OpenAccountBusinessAddressFragment.newInstance(),
                 "open_account_has_business_address_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.CompanyAddressIncomplete -> navigateToStep(
                 ConfirmBusinessAddressFragment.newInstance(),
                 "open_account_confirm_business_address_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.DocumentMissing -> navigateToStep(
                 OpenAccountFatcaFragment.newInstance(),
                 "open_account_fatca_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.FrontPhotoMissing -> navigateToStep(
                 OpenAccountDocumentFrontFragment.newInstance(),
                 "open_account_document_front_fragment",
                 true
             )

             is OpenAccountViewModel.NavigationEvent.FrontPhotoPresent -> navigateToStep(
                 OpenAccountContractFragment.newInstance(),
                 "open_account_accept_contract_fragment",
                 true
             )

             else -> Unit
         }
     }

     /**
      * Replaces the container with the fragment and always adds a back-stack entry named by its
      * tag, so moving back also pushes an entry and the stack grows in both directions. isNextStep
      * only chooses the animation: forward uses one slide set, backward its mirror. A fragment
      * that is already added is left untouched and no transaction is made.
      */
     fun showFragment(fragment: Fragment, tag: String, isNextStep: Boolean) {
         // The SMS retriever is started as soon as the SMS step is requested, before the added
         // check, so this also happens when that fragment is already shown; startSMSRetriever
         // itself starts it only once.
         if (tag.compareTo("open_account_sms_fragment") == 0) {
             startSMSRetriever()
         }
         if (!fragment.isAdded) {
             if (isNextStep) {
                 supportFragmentManager.beginTransaction()
                     .setCustomAnimations(
                         R.animator.fragment_slide_left_enter, R.animator.fragment_slide_right_exit,
                         R.animator.fragment_slide_right_enter, R.animator.fragment_slide_left_exit
                     )
                     .replace(R.id.fragment_container, fragment, tag)
                     .addToBackStack(tag)
                     .commit()
             } else {
                 supportFragmentManager.beginTransaction()
                     .setCustomAnimations(
                         R.animator.fragment_slide_right_enter, R.animator.fragment_slide_left_exit,
                         R.animator.fragment_slide_left_enter, R.animator.fragment_slide_right_exit
                     )
                     .replace(R.id.fragment_container, fragment, tag)
                     .addToBackStack(tag)
                     .commit()
             }
         }
     }

     fun startSMSRetriever() {
         // The client is created and started only on the first call; later calls return at once,
         // even if that first start failed.
         if(smsRetrieverClient == null){
             smsRetrieverClient = SmsRetriever.getClient(this).also {
                 // Success and failure both reach no-op handlers, so the outcome of the start
                 // request has no effect here.
                 val task = it.startSmsRetriever()
                 task.addOnSuccessListener { aVoid: Void? ->
                     onSmsRetrieverStarted(aVoid)
                 }
                 task.addOnFailureListener { e: Exception ->
                     onSmsRetrieverFailed(e)
                 }
             }
         }
     }

     /**
      * Negative answers from every dialog are ignored.
      */
     override fun onNegative(requestCode: String) {
     }

     override fun showError(message: String) {
         // Every error is shown in the same dialog, whose positive button returns to the welcome
         // screen through onPositive.
         showErrorDialog(message)
     }

     /**
      * Owns the activity's gallery launcher: it registers the launcher when the lifecycle reaches
      * create and forwards the chosen image to the listener.
      */
     class MyLifecycleObserver(
         private val registry: ActivityResultRegistry,
         private val listener: Listener,
     ) : DefaultLifecycleObserver {

         interface Listener {
             fun onImageSelected(uri: Uri)
         }

         /**
          * Set only in onCreate; since it is lateinit, launching before that throws.
          */
         lateinit var getImage: ActivityResultLauncher<String>

         override fun onCreate(owner: LifecycleOwner) {
             // The key "getImage" identifies this launcher in the registry, so a result that
             // arrives after recreation reaches the new launcher registered under the same key.
             getImage = registry.register("getImage", owner, ActivityResultContracts.GetContent()) {
                 // GetContent yields null when the user cancels; that case is dropped.
                 it?.let { uri -> listener.onImageSelected(uri) }
             }
         }

         fun selectImage() {
             // The MIME filter limits the picker to images.
             getImage.launch("image/*")
         }

     }

     /**
      * Builds the saver once with a callback that moves to the next back-of-document step on
      * success and does nothing on failure, then saves each image under its side name. Example:
      * isFrontDocument true saves as front-document, false as back-document.
      */
     fun queueGalleryImage(uri: Uri, isFrontDocument: Boolean) {
         if (saveGalleryImageDelegate == null) {
             saveGalleryImageDelegate = DocumentImageSaver(this, object : DocumentImageSaver.Callback {
                 override fun onSuccess() {
                     this@OpenAccountActivity.returnToDocumentBack()
                 }

                 override fun onFailure() {
                 }
             })
         }

         val side = if (isFrontDocument) "front-document" else "back-document"
         saveGalleryImageDelegate?.saveDocument(side, uri)
     }

     fun returnToDocumentBack() {
         // Takes the first fragment in the manager's list as the current step, unlike the step
         // maps, which prefer the fragment in the container.
         val fragmentList = supportFragmentManager.fragments
         var currentFragment = fragmentList[0]

         // Both front steps lead to the back photo step and the back photo step leads to its
         // confirmation; from any other step, a saved image causes no navigation.
         when (currentFragment) {
             is OpenAccountDocumentFrontFragment -> {
                 navigateToStep(OpenAccountDocumentBackFragment.newInstance(), "open_account_document_back_fragment", true)
             }
             is OpenAccountConfirmDocumentFrontFragment -> {
                 navigateToStep(OpenAccountDocumentBackFragment.newInstance(), "open_account_document_back_fragment", true)
             }
             is OpenAccountDocumentBackFragment -> {
                 navigateToStep(OpenAccountConfirmDocumentBackFragment.newInstance(), "open_account_confirm_document_back_fragment", true)
             }
         }
     }

     fun returnToPreviousStep() {
         // The fragment in the container is the current step; the first attached fragment is used
         // only when the container holds none.
         val fragmentList = supportFragmentManager.fragments
         var currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) ?: fragmentList[0]

         // Each tag names the step to show when going back. Most steps map to their fixed
         // predecessor, but some skip or branch: the LGPD step goes to the phone step, skipping
         // the SMS step, and any unknown tag closes the wizard.
         when (currentFragment.tag) {
             "open_account_process_description" -> {
                 // Back from the introduction step leaves the wizard.
                 finish()
             }
             "open_account_cpf_fragment" -> {
                 // Going back past the CPF step drops the inactivity timer, so the introduction
                 // screen is not timed.
                 inactivityDialog = null
                 navigateToStep(OpenAccountFragment.newInstance(), "open_account_process_description", false)
             }
             "open_account_username_fragment" -> {
                 navigateToStep(OpenAccountCpfFragment.newInstance(), "open_account_cpf_fragment", false)
             }
             "open_account_email_fragment" -> {
                 navigateToStep(OpenAccountUsernameFragment.newInstance(), "open_account_username_fragment", false)
             }
             "open_account_phones_fragment" -> {
                 navigateToStep(OpenAccountEmailFragment.newInstance(), "open_account_email_fragment", false)
             }
             "open_account_sms_fragment" -> {
                 navigateToStep(OpenAccountPhoneFragment.newInstance(), "open_account_phones_fragment", false)
             }
             "open_account_lgpd_fragment" -> {
                 navigateToStep(OpenAccountPhoneFragment.newInstance(), "open_account_phones_fragment", false)
             }
             "open_account_additional_info_fragment" -> {
                 navigateToStep(LgpdTermsFragment.newInstance(), "open_account_lgpd_fragment", false)
             }
             "open_account_nationality_fragment" -> {
                 navigateToStep(OpenAccountAdditionalInfoFragment.newInstance(), "open_account_additional_info_fragment", false)
             }
             "open_account_cep_fragment" -> {
                 navigateToStep(NationalityFragment.newInstance(), "open_account_nationality_fragment", false)
             }
             "open_account_address_confirmation_fragment" -> {
                 navigateToStep(OpenAccountCepFragment.newInstance(), "open_account_cep_fragment", false)
             }
             "open_account_professional_info_fragment" -> {
                 navigateToStep(OpenAccountAddressConfirmationFragment.newInstance(), "open_account_address_confirmation_fragment", false)
             }
             "open_account_income_equity_fragment" -> {
                 // Returns to whichever step led here: the business-address confirmation when the
                 // view model has an occupation address, otherwise the professional info step,
                 // matching the branch in advanceToNextStep.
                 if (viewModel.hasOccupationAddress()) {
                     navigateToStep(ConfirmBusinessAddressFragment.newInstance(), "open_account_confirm_business_address_fragment", false)
                 }
                 else
                 {
                     navigateToStep(ProfessionalInfoFragment.newInstance(), "open_account_professional_info_fragment", false)
                 }
             }
             "open_account_has_business_address_fragment" -> {
                     navigateToStep(ProfessionalInfoFragment.newInstance(), "open_account_professional_info_fragment", false)
             }
             "open_account_confirm_business_address_fragment" -> {
                 navigateToStep(ProfessionalInfoFragment.newInstance(), "open_account_professional_info_fragment", false)
             }
             "open_account_fatca_fragment" -> {
                 navigateToStep(IncomeEquityFragment.newInstance(), "open_account_income_equity_fragment", false)
             }
             "open_account_ppe_fragment" -> {
                 navigateToStep(OpenAccountFatcaFragment.newInstance(), "open_account_fatca_fragment", false)
             }
             "open_account_document_info_fragment" -> {
                 navigateToStep(OpenAccountPpeFragment.newInstance(), "open_account_ppe_fragment", false)
             }
             "open_account_document_front_fragment" -> {
                 navigateToStep(OpenAccountDocumentInfoFragment.newInstance(), "open_account_document_info_fragment", false)
             }
             "open_account_confirm_document_front_fragment" -> {
                 navigateToStep(OpenAccountDocumentFrontFragment.newInstance(), "open_account_document_front_fragment", false)
             }
             "open_account_document_back_fragment" -> {
                 // Matches the forward branch from the front step: when hasFrontDocumentImage is
                 // false the previous step is the front confirmation, otherwise it is the front
                 // photo step itself.
                 if(!viewModel.hasFrontDocumentImage()){
                     navigateToStep(OpenAccountConfirmDocumentFrontFragment.newInstance(), "open_account_confirm_document_front_fragment", false)
                 }
                 else
                 {
                     navigateToStep(OpenAccountDocumentFrontFragment.newInstance(), "open_account_document_front_fragment", false)
                 }
             }
             "open_account_confirm_document_back_fragment" -> {
                 navigateToStep(OpenAccountDocumentBackFragment.newInstance(), "open_account_document_back_fragment", false)
             }
             "open_account_accept_contract_fragment" -> {
                 // When isDocumentSaved is true, back goes to the back-photo confirmation;
                 // otherwise it goes to the front photo step.
                 if(isDocumentSaved()){
                     navigateToStep(OpenAccountConfirmDocumentBackFragment.newInstance(), "open_account_confirm_document_back_fragment", false)
                 }
                 else
                 {
                     navigateToStep(OpenAccountDocumentFrontFragment.newInstance(), "open_account_document_front_fragment", false)
                 }
             }
             "open_account_confirm_data_fragment" -> {
                 navigateToStep(OpenAccountContractFragment.newInstance(), "open_account_accept_contract_fragment", false)
             }
             "open_account_continue_registration_sms_fragment" -> {
                 // The continue-registration screens form a separate short path whose first screen
                 // goes back to the CPF step.
                 navigateToStep(OpenAccountCpfFragment.newInstance(), "open_account_cpf_fragment", false)
             }
             "open_account_lets_continue_registration_fragment" -> {
                 navigateToStep(ContinueRegistrationSmsFragment.newInstance(), "open_account_continue_registration_sms_fragment", false)
             }
             else -> finish()
         }
     }

     fun isDocumentSaved(): Boolean {
         // Looks for the file named by the view model's back-photo path inside the app's internal
         // files directory. The result is true only when that file exists and hasBackDocumentImage
         // is false; any exception while building or checking the path leaves it false.
         val documentBack = viewModel.getDocumentPhotoBack()
         var result = false
         try {
             val file = File(applicationContext.filesDir, documentBack)
             result = (!viewModel.hasBackDocumentImage() && file.exists())
         } catch (e: Exception){

         }
         return result
     }

     fun deleteTempDocuments(){
         // The four temporary images (front and back, each with a preview) live in the app's
         // external files directory; files that do not exist are skipped.
         val filePathFront = File(getExternalFilesDir(null), "document-front.jpeg")
         val filePathFrontPreview = File(getExternalFilesDir(null), "preview-document-front.jpeg")
         val filePathFrontTwo = File(getExternalFilesDir(null), "document-back.jpeg")
         val filePathBackPreview = File(getExternalFilesDir(null), "preview-document-back.jpeg")

         if (filePathFront.exists())
             filePathFront.delete()

         if (filePathFrontPreview.exists())
             filePathFrontPreview.delete()

         if (filePathFrontTwo.exists())
             filePathFrontTwo.delete()

         if (filePathBackPreview.exists())
             filePathBackPreview.delete()
     }

     fun advanceToNextStep() {
         // With no fragment yet, the wizard starts at its introduction step, with no inactivity
         // timer.
         if (supportFragmentManager.fragments.isEmpty()){
             inactivityDialog = null
             hideKeyboard()
             navigateToStep(OpenAccountFragment.newInstance(), "open_account_process_description", true)
         }
         else {
             val fragmentList = supportFragmentManager.fragments
             // Otherwise the current step is the fragment in the container, falling back to the
             // first attached fragment.
             var currentFragment = supportFragmentManager.findFragmentById(R.id.fragment_container) ?: fragmentList[0]

             // Each tag names the step that follows it, and most branches hide the keyboard first;
             // a tag not listed here causes no navigation.
             when (currentFragment.tag) {
                 "open_account_process_description" -> {
                     navigateToStep(OpenAccountCpfFragment.newInstance(), "open_account_cpf_fragment", true)
                 }
                 "open_account_cpf_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountUsernameFragment.newInstance(), "open_account_username_fragment", true)
                 }
                 "open_account_username_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountEmailFragment.newInstance(), "open_account_email_fragment", true)
                 }
                 "open_account_email_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountPhoneFragment.newInstance(), "open_account_phones_fragment", true)
                 }
                 "open_account_phones_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountSmsFragment.newInstance(), "open_account_sms_fragment", true)
                 }
                 "open_account_sms_fragment" -> {
                     // After the SMS step the push token is requested, so the FCM token is
                     // registered from onTokenReceived once it arrives.
                     resetSmsHelper()
                     hideKeyboard()
                     navigateToStep(LgpdTermsFragment.newInstance(), "open_account_lgpd_fragment", true)
                 }
                 "open_account_lgpd_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountAdditionalInfoFragment.newInstance(), "open_account_additional_info_fragment", true)
                 }
                 "open_account_additional_info_fragment" -> {
                     // The inactivity timer exists only from this point on; once it is set,
                     // onResume, onPause and onUserInteraction start driving it.
                     inactivityDialog = InactivityTimer(this,
                         "inactivity_dialog_open_account_activity",
                         "unlogged_area")
                     hideKeyboard()
                     navigateToStep(NationalityFragment.newInstance(), "open_account_nationality_fragment", true)
                 }
                 "open_account_nationality_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountCepFragment.newInstance(), "open_account_cep_fragment", true)
                 }
                 "open_account_cep_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountAddressConfirmationFragment.newInstance(), "open_account_address_confirmation_fragment", true)
                 }
                 "open_account_address_confirmation_fragment" -> {
                     hideKeyboard()
                     navigateToStep(ProfessionalInfoFragment.newInstance(), "open_account_professional_info_fragment", true)
                 }
                 "open_account_professional_info_fragment" -> {
                     hideKeyboard()
                     // With an occupation address on record, the business-address confirmation
                     // comes next; otherwise the business-address steps are skipped and income and
                     // equity follow.
                     if (viewModel.hasOccupationAddress()) {
                     navigateToStep(ConfirmBusinessAddressFragment.newInstance(), "open_account_confirm_business_address_fragment", true)
                 }
                     else
                     {
                         navigateToStep(IncomeEquityFragment.newInstance(), "open_account_income_equity_fragment", true)
                     }
                 }
                 "open_account_income_equity_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountFatcaFragment.newInstance(), "open_account_fatca_fragment", true)
                 }
                 "open_account_has_business_address_fragment" -> {
                     hideKeyboard()
                     navigateToStep(ConfirmBusinessAddressFragment.newInstance(), "open_account_confirm_business_address_fragment", true)
                 }
                 "open_account_confirm_business_address_fragment" -> {
                     hideKeyboard()
                     navigateToStep(IncomeEquityFragment.newInstance(), "open_account_income_equity_fragment", true)
                 }
                 "open_account_fatca_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountPpeFragment.newInstance(), "open_account_ppe_fragment", true)
                 }
                 "open_account_ppe_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountDocumentInfoFragment.newInstance(), "open_account_document_info_fragment", true)
                 }
                 "open_account_document_info_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountDocumentFrontFragment.newInstance(), "open_account_document_front_fragment", true)
                 }
                 "open_account_document_front_fragment" -> {
                     // When hasFrontDocumentImage is false, the front photo is confirmed first;
                     // otherwise the flow goes straight to the back photo.
                     if(!viewModel.hasFrontDocumentImage()){
                         hideKeyboard()
                         navigateToStep(OpenAccountConfirmDocumentFrontFragment.newInstance(), "open_account_confirm_document_front_fragment", true)
                     }
                     else
                     {
                         hideKeyboard()
                         navigateToStep(OpenAccountDocumentBackFragment.newInstance(), "open_account_document_back_fragment", true)
                     }
                 }
                 "open_account_confirm_document_front_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountDocumentBackFragment.newInstance(), "open_account_document_back_fragment", true)
                 }
                 "open_account_document_back_fragment" -> {
                     hideKeyboard()
                     // Same rule for the back photo: false leads to its confirmation, true goes
                     // straight to the contract.
                     if(!viewModel.hasBackDocumentImage()){
                         navigateToStep(OpenAccountConfirmDocumentBackFragment.newInstance(), "open_account_confirm_document_back_fragment", true)
                     }
                     else
                     {
                         navigateToStep(OpenAccountContractFragment.newInstance(), "open_account_accept_contract_fragment", true)
                     }
                 }
                 "open_account_confirm_document_back_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountContractFragment.newInstance(), "open_account_accept_contract_fragment", true)
                 }
                 "open_account_accept_contract_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountConfirmDataFragment.newInstance(), "open_account_confirm_data_fragment", true)
                 }
                 "open_account_confirm_data_fragment" -> {
                     // Final step: submitAccount only unsubscribes from the registration topic and
                     // markDataConfirmed only subscribes to the general topic; both run before
                     // openSuccessScreen ends this activity.
                     submitAccount()
                     markDataConfirmed()
                     openSuccessScreen()
                 }
                 "open_account_continue_registration_sms_fragment" -> {
                     hideKeyboard()
                     navigateToStep(OpenAccountBackFragment.newInstance(), "open_account_lets_continue_registration_fragment", true)
                 }
                 "open_account_lets_continue_registration_fragment" -> {
                     // Resuming a registration also starts the inactivity timer. This branch shows
                     // no step itself and only calls viewModel.validateNextStep, while
                     // handleCommand handles the view model's navigation events.
                     inactivityDialog = InactivityTimer(this,
                         "inactivity_dialog_open_account_activity",
                         "unlogged_area")
                     hideKeyboard()
                     viewModel.validateNextStep()
                 }
             }
         }
     }

     fun hideKeyboard() {
         KeyboardHelper.hideKeyboard(this)
     }

     fun resumeSmsRegistration() {
         // Starts the continue-registration path with the forward animation.
         navigateToStep(ContinueRegistrationSmsFragment.newInstance(), "open_account_continue_registration_sms_fragment", true)
     }

     fun markDataConfirmed() {
         viewModel.subscribeToGeneralTopic()
     }

     fun submitAccount() {
         viewModel.unsubscribeFromRegistrationTopic()
     }

     // Reuses the fragment already on the back stack under this tag, otherwise shows the new instance.
     fun navigateToStep(newInstance: Fragment, tag: String, isNextStep: Boolean) {
         val fragmentManager = supportFragmentManager

         // Scans entries from oldest to newest, stops at the first whose name equals the tag and
         // hands the fragment found under that tag to showFragment without popping anything.
         // Example: with entries process_description, cpf, username and tag cpf, the second entry
         // matches and the existing CPF fragment is reused, which showFragment shows only if it is
         // not already added.
         val backStackEntryCount = fragmentManager.backStackEntryCount
         if (backStackEntryCount >= 1) {
             for (i in 1..backStackEntryCount) {
                 val name = fragmentManager.getBackStackEntryAt(i - 1).name
                 if(name == tag) {
                     val existingFragment = fragmentManager.findFragmentByTag(tag)
                     showFragment(existingFragment!!, tag, isNextStep)
                     return
                 }
             }
         }
         // With no matching entry, the new instance is shown only if no attached fragment already
         // carries the tag; otherwise nothing happens.
         fragmentManager.fragments.firstOrNull { it.tag == tag } ?: showFragment(newInstance, tag, isNextStep)
     }

     fun showErrorDialog(detail: String) {
         // The request code passed here is the one onPositive checks, so the dialog's close button
         // returns to the welcome screen.
         CustomAlertDialogFragment.newInstance(
             getString(R.string.tx_alert),
             detail,
             getString(R.string.tx_close),
             null,
             "error_dialog_close_app_open_account_activity"
         )
             .show(supportFragmentManager, "open_account_error_dialog")
     }

     fun setupToolbar() {
         // The icon is set before setSupportActionBar, and the home-as-up flag makes taps on it
         // arrive as android.R.id.home in onOptionsItemSelected.
         binding.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_orange)
         setSupportActionBar(binding.toolbarLayout.toolbar)

         if (supportActionBar != null) {
             supportActionBar?.setDisplayHomeAsUpEnabled(true)
         }

         supportActionBar?.title = getString(R.string.title_open_account)
     }


     /**
      * The temporary document images are deleted only when this instance is finishing, not when
      * it is recreated.
      */
     override fun onDestroy() {
         if (isFinishing) {
             resources()
         }
         super.onDestroy()
     }

     fun resources() {
         deleteTempDocuments()
     }

     fun restoreCurrentStep() {
         // Delegates to advanceToNextStep, so it moves forward from the current step, or shows the
         // first step when no fragment exists yet.
         advanceToNextStep()
     }

     fun resetSmsHelper() {
         // The listener is set before requestToken so the token reaches onTokenReceived.
         smsReceiverHelper.listener = this
         smsReceiverHelper.requestToken()
     }


 }
