package com.allato.rci.rciinvestidor.ui.open_account

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(AppRunner::class)
class OpenAccountTest {

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id).setText(text)

    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun step(open: FragmentActivity, tag: String): Fragment {
        var fragment: Fragment? = null
        runUntil { fragment = open.supportFragmentManager.findFragmentByTag(tag); fragment?.isResumed == true }
        if (fragment?.isResumed != true) {
            println("NO $tag; held: " + open.supportFragmentManager.fragments.map { it.tag })
            println("LOG " + backendLog)
        }
        Screens.idle()
        println("SCREEN $tag " + Screens.texts(fragment!!.requireView()))
        return fragment!!
    }

    private var backendLog: List<String> = emptyList()

    /** Waits until the stand-in has answered a call to [path]. */
    private fun answered(backend: Backend, path: String) {
        runUntil { backend.log.any { it.contains(path) } }
        Screens.idle()
    }

    /** Picks [text] in the list dialog the screen opened last. */
    private fun choose(text: String) {
        Screens.idle()
        val list = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvListItems)
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    /** Types [text] in the search field of the filter dialog [tag] of [fragment] and confirms it. */
    private fun search(fragment: Fragment, tag: String, text: String) {
        var dialog: DialogFragment? = null
        runUntil { dialog = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.view != null }
        val field = dialog!!.requireView().findViewById<EditText>(R.id.searchField)
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        Screens.idle()
    }

    @Test
    fun aNewUserOpensAnAccountAndLogsIn() {
        Backend().use { backend ->
            backendLog = backend.log
            val welcome = Screens.startLauncher(Uri.parse("rciinvestidor://registration"))
            runUntil { shadowOf(welcome).peekNextStartedActivity()?.component?.className == OpenAccountActivity::class.java.name }
            val open = next(welcome, OpenAccountActivity::class.java)
            step(open, "open_account_process_description").click(R.id.btContinue)
            step(open, "open_account_cpf_fragment").apply { type(R.id.cpfInput, "390.533.447-05"); click(R.id.continueButton) }
            step(open, "open_account_username_fragment").apply { type(R.id.nameInput, "Lucia Ferreira"); click(R.id.continueButton) }
            step(open, "open_account_email_fragment").apply {
                type(R.id.emailInput, "lucia@example.com"); type(R.id.emailConfirmationInput, "lucia@example.com"); click(R.id.continueButton)
            }
            step(open, "open_account_phones_fragment").apply { type(R.id.etCellPhone, "11987654321"); click(R.id.btContinue) }
            var dialog: DialogFragment? = null
            runUntil { dialog = Screens.dialog(open, "phone_confirmation_dialog"); dialog != null }
            dialog!!.requireView().findViewById<View>(R.id.confirmButton).performClick()
            step(open, "open_account_sms_fragment").apply {
                runUntil { backend.log.any { it.startsWith("SMS") } }
                type(R.id.etSms, backend.lastSmsCode()); click(R.id.btContinue)
            }
            step(open, "open_account_lgpd_fragment").apply {
                Screens.showPage(open, R.id.webView)
                requireView().findViewById<CheckBox>(R.id.termsCheckBox).isChecked = true
                click(R.id.acceptButton)
            }
            step(open, "open_account_additional_info_fragment").apply {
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
                answered(backend, "/cities/SP")
                click(R.id.etCity); search(this, "CITY_DIALOG", "Campinas")
                click(R.id.btContinue)
            }
            step(open, "open_account_cep_fragment").apply { type(R.id.cepEditText, "01418-000"); click(R.id.confirmButton) }
            step(open, "open_account_address_confirmation_fragment").apply {
                type(R.id.etNumber, "120")
                requireView().findViewById<CheckBox>(R.id.checkBox).isChecked = true
                click(R.id.btnConfirm)
            }
            step(open, "open_account_professional_info_fragment").apply {
                answered(backend, "/occupations")
                click(R.id.employField); search(this, "EMPLOY_DIALOG", "Engenheira")
                type(R.id.companyField, "Construtora Alfa")
                click(R.id.submitButton)
            }
            step(open, "open_account_income_equity_fragment").apply {
                type(R.id.incomeField, "850000")
                click(R.id.equityField); choose("De R$ 100 mil a R$ 500 mil")
                click(R.id.nextButton)
            }
            step(open, "open_account_fatca_fragment").click(R.id.continueButton)
            step(open, "open_account_ppe_fragment").click(R.id.nextButton)
            step(open, "open_account_document_info_fragment").apply {
                click(R.id.etDocumentType); choose("RG")
                type(R.id.etDocumentNumber, "123456789")
                type(R.id.etDocumentEmitter, "SSP")
                click(R.id.etUf); choose("SP")
                type(R.id.etDocumentEmissionDate, "10/05/2010")
                click(R.id.btContinue)
            }
            step(open, "open_account_document_front_fragment").apply {
                click(R.id.cameraButton)
                var camera: DialogFragment? = null
                runUntil { camera = childFragmentManager.findFragmentByTag("camera_document_dialog_fragment") as DialogFragment?; camera?.view != null }
                camera!!.requireView().findViewById<View>(R.id.captureButton).performClick()
            }
            step(open, "open_account_confirm_document_front_fragment").click(R.id.captureButton)
            step(open, "open_account_document_back_fragment").apply {
                click(R.id.cameraButton)
                var camera: DialogFragment? = null
                runUntil { camera = childFragmentManager.findFragmentByTag("camera_document_dialog_fragment") as DialogFragment?; camera?.view != null }
                camera!!.requireView().findViewById<View>(R.id.captureButton).performClick()
            }
            step(open, "open_account_confirm_document_back_fragment").click(R.id.sendButton)
            step(open, "open_account_accept_contract_fragment").apply {
                Screens.showPage(open, R.id.wvAutoInvestmentTerm)
                click(R.id.btAccept)
            }
            step(open, "open_account_confirm_data_fragment").click(R.id.confirmButton)
            runUntil { open.isFinishing }
            val success = next(open, OpenAccountSuccessActivity::class.java)
            println("SCREEN success " + Screens.texts(success.window.decorView))
            println("LOG " + backend.log)
        }
    }
}
