/*
 * Walks the account opening from the registration deep link through each step fragment, found by
 * tag with Screens.shown, with extension helpers that type into, tap and read errors from a step's
 * view. Steps that depend on a server list are waited on through answered, which watches
 * backend.log for the path. List choices go through either the latest plain list dialog (choose)
 * or a searchable child dialog (search). startProcess covers the shared first steps up to the LGPD
 * step, so the full opening and the resume test both start from the same saved process. SMS codes
 * and the temporary password are read back with backend.lastSmsCode, so each must be read after
 * the send it belongs to.
 */
package com.allato.rci.rciinvestidor.ui.open_account

import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.next
import app.core.Screens.runUntil
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import com.allato.rci.rciinvestidor.ui.open_account.success.OpenAccountSuccessActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * A new user opens an account from the registration link, step by step against the stand-in, and logs
 * in with the password it sends by SMS; an unfinished opening resumes by SMS; each step's own checks.
 */
@RunWith(AppRunner::class)
class OpenAccountTest {

    /**
     * These helpers look inside the fragment's view, so the step must already be shown with its
     * view created.
     */
    private fun Fragment.type(id: Int, text: String) = Screens.type(requireView().findViewById<EditText>(id), text)

    private fun Fragment.click(id: Int) = Screens.tap(requireView().findViewById<View>(id))

    /**
     * The layout's error as text, or null when it shows none.
     */
    private fun Fragment.error(id: Int) = requireView().findViewById<TextInputLayout>(id).error?.toString()

    private fun step(open: FragmentActivity, tag: String): Fragment = Screens.shown(open, tag)

    /** Waits until the stand-in has answered a call to [path]. */
    private fun answered(backend: Backend, path: String) {
        // Any log line containing the path counts; idle then lets the answer reach the screen.
        runUntil { backend.log.any { it.contains(path) } }
        Screens.idle()
    }

    /** Picks [text] in the list dialog the screen opened last. */
    private fun choose(text: String) {
        // idle lets the dialog opened by the last click appear, since getLatestDialog only sees
        // dialogs already shown.
        Screens.idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvListItems)
        // The index of the first item whose text equals the one wanted; first throws when none
        // matches, which fails the test.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // A click on that row's view, with position and id both set to the index.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    /** Types [text] in the search field of the list dialog [tag] of [fragment] and confirms it. */
    private fun search(fragment: Fragment, tag: String, text: String) {
        var dialog: DialogFragment? = null
        // The dialog fragment exists before its view, so the loop waits for the view that holds
        // the search field.
        runUntil { dialog = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.view != null }
        val field = dialog!!.requireView().findViewById<EditText>(R.id.searchField)
        Screens.type(field, text)
        // The keyboard's done action confirms the search, since the helper taps no row.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Screens.idle()
    }

    /** Takes the photo of the document side that [fragment]'s camera shows. */
    private fun photograph(fragment: Fragment) {
        fragment.click(R.id.cameraButton)
        var camera: DialogFragment? = null
        // The camera dialog is a child of the step fragment, found under its tag once its view
        // exists.
        runUntil { camera = fragment.childFragmentManager.findFragmentByTag("camera_document_dialog_fragment") as DialogFragment?; camera?.view != null }
        Screens.tap(camera!!.requireView().findViewById<View>(R.id.captureButton))
    }

    /** The registration link opens the welcome screen, which starts the opening; its first page leads to the CPF. */
    private fun openFromLink(): FragmentActivity {
        val welcome = Screens.startLauncher(Uri.parse("rciinvestidor://registration"))
        // Waits until the welcome screen has started the opening screen itself, matched by class
        // name.
        runUntil { shadowOf(welcome).peekNextStartedActivity()?.component?.className == OpenAccountActivity::class.java.name }
        val open = next(welcome, OpenAccountActivity::class.java)
        // The process description page's continue button leads to the CPF step.
        step(open, "open_account_process_description").click(R.id.btContinue)
        step(open, "open_account_cpf_fragment")
        return open
    }

    /** The phones step: the cell phone, then "confirm" on the dialog that repeats it. */
    private fun phones(open: FragmentActivity, cellPhone: String) = step(open, "open_account_phones_fragment").apply {
        type(R.id.etCellPhone, cellPhone)
        click(R.id.btContinue)
        var dialog: DialogFragment? = null
        // The confirmation dialog belongs to the activity, not the step fragment.
        runUntil { dialog = Screens.dialog(open, "phone_confirmation_dialog"); dialog != null }
        Screens.tap(dialog!!.requireView().findViewById<View>(R.id.confirmButton))
    }

    /** CPF, name, e-mail, phone and the SMS code: the personal data that start a process. */
    private fun startProcess(open: FragmentActivity, backend: Backend) {
        // A CPF with no account and no process yet, so a new process starts.
        step(open, "open_account_cpf_fragment").apply { type(R.id.cpfInput, "390.533.447-05"); click(R.id.continueButton) }
        step(open, "open_account_username_fragment").apply { type(R.id.nameInput, "Lucia Ferreira"); click(R.id.continueButton) }
        step(open, "open_account_email_fragment").apply {
            type(R.id.emailInput, "lucia@example.com"); type(R.id.emailConfirmationInput, "lucia@example.com"); click(R.id.continueButton)
        }
        phones(open, "11987654321")
        // The code read here is the one sent after the phone was confirmed.
        step(open, "open_account_sms_fragment").apply { type(R.id.etSms, backend.lastSmsCode()); click(R.id.btContinue) }
        // The process now exists on the server, and the LGPD step is where both tests go on from.
        step(open, "open_account_lgpd_fragment")
    }

    @Test
    fun aNewUserOpensAnAccountStepByStepAndLogsInWithThePasswordSentBySms() {
        Backend().use { backend ->
            val open = openFromLink()
            startProcess(open, backend)
            step(open, "open_account_lgpd_fragment").apply {
                Screens.showPage(open, R.id.webView)
                // The term is read to its end before the box is ticked and accepted.
                Screens.readToEnd(open, R.id.webView)
                Screens.tap(requireView().findViewById<CheckBox>(R.id.termsCheckBox))
                click(R.id.acceptButton)
            }
            step(open, "open_account_additional_info_fragment").apply {
                // Each field that opens a list is clicked, then the item is picked with choose.
                click(R.id.etGender); choose("Feminino")
                type(R.id.etBirthday, "12/03/1990")
                type(R.id.etMotherName, "Ana Ferreira")
                type(R.id.etFatherName, "Jose Ferreira")
                click(R.id.etMaritalStatus); choose("Solteiro(a)")
                click(R.id.btContinue)
            }
            step(open, "open_account_nationality_fragment").apply {
                click(R.id.etCountry); search(this, "COUNTRY_DIALOG", "Brasil")
                click(R.id.etUf); choose("SP")
                // The city list is loaded for the chosen state, so the test waits for that call
                // before opening it.
                answered(backend, "/cities/SP")
                click(R.id.etCity); search(this, "CITY_DIALOG", "Campinas")
                click(R.id.btContinue)
            }
            // The CEP fills in the address, which the next step shows for confirmation.
            step(open, "open_account_cep_fragment").apply { type(R.id.cepEditText, "01418-000"); click(R.id.confirmButton) }
            step(open, "open_account_address_confirmation_fragment").apply {
                assertEquals("Rua das Flores", requireView().findViewById<TextView>(R.id.etStreet).text.toString())
                type(R.id.etNumber, "120")
                Screens.tap(requireView().findViewById<CheckBox>(R.id.checkBox))
                click(R.id.btnConfirm)
            }
            step(open, "open_account_professional_info_fragment").apply {
                // The occupation list must have arrived before its dialog is searched.
                answered(backend, "/occupations")
                click(R.id.employField); search(this, "EMPLOY_DIALOG", "Engenheira")
                type(R.id.companyField, "Construtora Alfa")
                // The switch turns on the business address, which makes the second CEP field
                // apply.
                Screens.tap(requireView().findViewById<CompoundButton>(R.id.hasAddressSwitch))
                type(R.id.cepField, "01310-100")
                click(R.id.submitButton)
            }
            step(open, "open_account_confirm_business_address_fragment").apply {
                assertEquals("Avenida Paulista", requireView().findViewById<TextView>(R.id.etStreet).text.toString())
                type(R.id.etNumber, "1000")
                click(R.id.btContinue)
            }
            step(open, "open_account_income_equity_fragment").apply {
                type(R.id.incomeField, "850000")
                // The equity range is picked from a list; the income is typed as digits.
                click(R.id.equityField); choose("De R$ 100 mil a R$ 500 mil")
                click(R.id.nextButton)
            }
            step(open, "open_account_fatca_fragment").apply {
                // The info button explains FATCA in a sheet that its button closes.
                click(R.id.infoButton)
                // The sheet is a child of the step fragment and is awaited by its view.
                runUntil { childFragmentManager.findFragmentByTag("fatca_info_dialog")?.view != null }
                val info = childFragmentManager.findFragmentByTag("fatca_info_dialog")!!
                assertEquals(getString(R.string.open_account_fatca_info_title), info.requireView().findViewById<TextView>(R.id.titleText).text.toString())
                info.click(R.id.positiveButton)
                // The sheet is removed from the fragment manager once its button is pressed.
                runUntil { childFragmentManager.findFragmentByTag("fatca_info_dialog") == null }
                click(R.id.continueButton)
            }
            step(open, "open_account_ppe_fragment").click(R.id.nextButton)
            step(open, "open_account_document_info_fragment").apply {
                click(R.id.etDocumentType); choose("RG")
                type(R.id.etDocumentNumber, "123456789")
                type(R.id.etDocumentEmitter, "SSP")
                click(R.id.etUf); choose("SP")
                type(R.id.etDocumentEmissionDate, "10/05/2010")
                click(R.id.btContinue)
            }
            // Each side is photographed, then confirmed on its own screen; the back's confirmation
            // sends both photos.
            photograph(step(open, "open_account_document_front_fragment"))
            step(open, "open_account_confirm_document_front_fragment").click(R.id.continueButton)
            photograph(step(open, "open_account_document_back_fragment"))
            step(open, "open_account_confirm_document_back_fragment").click(R.id.sendButton)
            step(open, "open_account_accept_contract_fragment").apply {
                // The contract is filled in with the name and CPF digits given earlier.
                assertTrue(Screens.showPage(open, R.id.wvAutoInvestmentTerm).contains("Lucia Ferreira, CPF 39053344705"))
                // The contract is accepted only once it has been read to its end.
                assertFalse(requireView().findViewById<View>(R.id.btAccept).isEnabled)
                Screens.readToEnd(open, R.id.wvAutoInvestmentTerm)
                click(R.id.btAccept)
            }
            step(open, "open_account_confirm_data_fragment").apply {
                val shown = Screens.texts(requireView())
                // The snapshot is the assertion message, so a failure shows everything that was on
                // screen.
                assertTrue(shown.toString(), shown.containsAll(listOf("Lucia Ferreira", "Campinas - SP", "Rua das Flores 120", "De R$ 100 mil a R$ 500 mil")))
                click(R.id.confirmButton)
            }
            // Confirming the data finishes the opening screen and opens the success screen.
            runUntil { open.isFinishing }
            val success = next(open, OpenAccountSuccessActivity::class.java)
            // The check moves onto its target, then the texts and the button fade in.
            runUntil { success.findViewById<View>(R.id.llWrapperArea).alpha == 1f }
            Screens.tap(success.findViewById<View>(R.id.btContinue))
            // The continue button closes the success screen at once.
            assertTrue(success.isFinishing)

            // The account exists: the password sent by SMS is a temporary one, which the first access replaces.
            val temporary = backend.lastSmsCode()
            // lastSmsCode now gives the temporary password sent after the opening, which logIn
            // uses to reach first access instead of main.
            val firstAccess = Screens.logIn("390.533.447-05", temporary, opens = FirstAccessActivity::class.java)
            runUntil { firstAccess.findViewById<View>(R.id.temporaryPasswordInput) != null }
            Screens.type(firstAccess.findViewById<EditText>(R.id.temporaryPasswordInput), temporary)
            Screens.type(firstAccess.findViewById<EditText>(R.id.newPasswordInput), "lucia2026")
            Screens.type(firstAccess.findViewById<EditText>(R.id.confirmPasswordInput), "lucia2026")
            Screens.tap(firstAccess.findViewById<View>(R.id.submitButton))
            // After the new password is set, the how-to-invest page's home button ends first
            // access.
            Screens.tap(Screens.shown(firstAccess, "first_access_how_to_invest_fragment").requireView().findViewById<View>(R.id.homeButton))
            runUntil { firstAccess.isFinishing }
            next(firstAccess, MainActivity::class.java)
            // Both photos reached the server, and this CPF then logged in.
            assertTrue(backend.log.contains("account opening 39053344705: document photos received (front and back)"))
            assertTrue(backend.log.contains("login 39053344705"))
        }
    }

    @Test
    fun anUnfinishedOpeningResumesBySmsAtItsFirstMissingStep() {
        Backend().use { backend ->
            startProcess(openFromLink(), backend)

            // The user comes back later: the same CPF resumes the process once the code sent by SMS is typed.
            val open = openFromLink()
            // A second opening from the link with the same CPF finds the unfinished process and
            // asks for an SMS code instead of a name.
            step(open, "open_account_cpf_fragment").apply { type(R.id.cpfInput, "390.533.447-05"); click(R.id.continueButton) }
            step(open, "open_account_continue_registration_sms_fragment").apply {
                // The code is sent as the process resumes; once its minute is over, it can be sent again.
                runUntil { backend.log.any { it.contains("resume account opening code") } }
                // Moves the main looper clock one minute ahead so that the resend wait has run
                // out.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
                click(R.id.resendButton)
                // Two sends are logged: one as the resume began and one from the resend.
                runUntil { backend.log.count { it.contains("resume account opening code") } == 2 }
                // The latest code, from the resend, is the one typed.
                type(R.id.codeInput, backend.lastSmsCode())
                click(R.id.submitButton)
            }
            // This screen's button leads on to the first step still missing.
            step(open, "open_account_lets_continue_registration_fragment").click(R.id.backButton)
            // Name, e-mail and phone are kept; the LGPD term and the personal data come next.
            step(open, "open_account_lgpd_fragment")
            // The server records the process as resumed, not as newly started.
            assertTrue(backend.log.contains("account opening 39053344705: resumed"))
        }
    }

    @Test
    fun eachStepRefusesWhatItsRulesDoNotTake() {
        Backend().use { backend ->
            val open = openFromLink()
            step(open, "open_account_cpf_fragment").apply {
                // Too few digits gives the length error.
                type(R.id.cpfInput, "390.533.447")
                click(R.id.continueButton)
                assertEquals(open.getString(R.string.err_cpf_length), error(R.id.cpfLayout))
                // The right length with a wrong last digit gives the invalid CPF error.
                type(R.id.cpfInput, "390.533.447-06")
                click(R.id.continueButton)
                assertEquals(open.getString(R.string.err_invalid_cpf), error(R.id.cpfLayout))
                type(R.id.cpfInput, "390.533.447-05")
                click(R.id.continueButton)
            }
            step(open, "open_account_username_fragment").apply {
                // A single name is refused for lacking a surname.
                type(R.id.nameInput, "Lucia")
                click(R.id.continueButton)
                assertEquals(open.getString(R.string.err_insert_surname), error(R.id.nameLayout))
                type(R.id.nameInput, "Lucia Ferreira")
                click(R.id.continueButton)
            }
            step(open, "open_account_email_fragment").apply {
                // An address with no domain ending is refused before the confirmation is compared.
                type(R.id.emailInput, "lucia@example"); type(R.id.emailConfirmationInput, "lucia@example.com")
                click(R.id.continueButton)
                assertEquals(open.getString(R.string.err_invalid_email), error(R.id.emailLayout))
                // A valid address that the confirmation does not match gives the mismatch error on
                // the confirmation field.
                type(R.id.emailInput, "lucia@example.com"); type(R.id.emailConfirmationInput, "lucia@exemplo.com")
                click(R.id.continueButton)
                assertEquals(open.getString(R.string.err_not_equal_email_confirmation), error(R.id.emailConfirmationLayout))
                // An e-mail a customer already uses is refused by the server.
                type(R.id.emailInput, "maria.souza@example.com"); type(R.id.emailConfirmationInput, "maria.souza@example.com")
                click(R.id.continueButton)
                // The server's refusal is shown in the opening's own error dialog, found by its
                // tag.
                assertEquals("Este e-mail já está cadastrado.", Screens.refusal(open, "open_account_error_dialog"))
                type(R.id.emailInput, "lucia@example.com"); type(R.id.emailConfirmationInput, "lucia@example.com")
                click(R.id.continueButton)
            }
            step(open, "open_account_phones_fragment").apply {
                // A number with too few digits is refused on the cell phone field.
                type(R.id.etCellPhone, "1198765")
                click(R.id.btContinue)
                assertEquals(open.getString(R.string.err_invalid_telephone), error(R.id.tyCellPhone))
            }
            phones(open, "11987654321")
            step(open, "open_account_sms_fragment").apply {
                // A two-character code fails the local length check before any server call.
                type(R.id.etSms, "12")
                click(R.id.btContinue)
                assertEquals(open.getString(R.string.err_invalid_sms_token), error(R.id.tySms))
                val code = backend.lastSmsCode()
                // A well-formed code that must differ from the one sent: if the server sent "0000"
                // it types "1111", otherwise "0000".
                type(R.id.etSms, if (code == "0000") "1111" else "0000")
                click(R.id.btContinue)
                assertEquals("Código inválido.", Screens.refusal(open, "open_account_error_dialog"))
            }
        }
    }
}
