package com.allato.rci.rciinvestidor.ui.logged.cadastral_update

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.idle
import app.core.Screens.next
import app.core.Screens.runUntil
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The cadastral update from My data (and from the main screen's gate): each step as the user goes
 * through it, and the confirmation the server asks for before the data is recorded.
 */
@RunWith(AppRunner::class)
class CadastralUpdateTest {

    private lateinit var main: FragmentActivity

    /** From login to My data, then its update button. */
    private fun open(cpf: String, password: String, email: String): FragmentActivity {
        main = Screens.logIn(cpf, password)
        val home = shown(main, "home_fragment").requireView()
        runUntil { texts(home).any { it.startsWith("R$") } }
        idle()
        Screens.menu(main, R.id.userData)
        Screens.tap(shown(main, "profile_fragment").requireView().findViewById<View>(R.id.openMyDataButton))
        val data = shown(main, "user_data_fragment").requireView()
        runUntil { texts(data).contains(email) }
        Screens.tap(data.findViewById<View>(R.id.updateDataButton))
        return next(main, CadastralUpdateActivity::class.java)
    }

    /** The step [tag] once it shows. */
    private fun step(update: FragmentActivity, tag: String): View {
        runUntil { update.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true }
        assertTrue("$tag is not shown: ${update.supportFragmentManager.fragments.map { it.tag + " " + it.view?.let(::texts) }}",
            update.supportFragmentManager.findFragmentByTag(tag)?.isResumed == true)
        return shown(update, tag).requireView()
    }

    private fun click(view: View, id: Int) = Screens.tap(view.findViewById<View>(id))

    private fun type(view: View, id: Int, text: String) = Screens.type(view.findViewById<EditText>(id), text)

    /** The steps from the profession to PPE, each kept as it is but for the [employer] and [income] given. */
    private fun throughProfessionToPpe(update: FragmentActivity, employer: String? = "", employed: Boolean = true, income: String? = null) {
        click(step(update, "profession_fragment"), R.id.continueButton)
        if (employed) {
            val employment = step(update, "employment_fragment")
            if (!employer.isNullOrEmpty()) type(employment, R.id.employerField, employer)
            click(employment, R.id.nextButton)
        }
        val patrimony = step(update, "patrimony_income_fragment")
        if (income != null) type(patrimony, R.id.monthlyIncomeInput, income)
        click(patrimony, R.id.saveButton)
        click(step(update, "ppe_fragment"), R.id.confirmButton)
    }

    /** The code the stand-in last sent (by SMS or e-mail) for [what]. */
    private fun code(backend: Backend, what: String): String {
        runUntil { backend.log.any { it.contains(what) } }
        return backend.log.last { it.contains(what) }.substringAfterLast(" ")
    }

    /** The end screen's button closes the update with OK, which the main screen receives. */
    private fun finish(update: FragmentActivity) {
        click(step(update, "end_process_fragment"), R.id.continueButton)
        runUntil { update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        Screens.returnResult(update, main)
    }

    @Test
    fun aNewAddressFoundByCepIsConfirmedBySmsAndMyDataShowsIt() {
        Backend().use { backend ->
            val update = open("529.982.247-25", "rci2026", "maria.souza@example.com")
            val phone = step(update, "phone_fragment")
            assertEquals("(11) 9 8765-4321", phone.findViewById<EditText>(R.id.phoneInput).text.toString())
            click(phone, R.id.submitButton)
            click(step(update, "email_fragment"), R.id.submitButton)

            val address = step(update, "address_fragment")
            assertTrue(texts(address).any { it.startsWith("Rua das Flores, 120") })
            Screens.tap(address.findViewById<CheckBox>(R.id.manualAddressCheckBox))
            type(address, R.id.cepInput, "01310100")
            click(address, R.id.continueButton)
            val newAddress = step(update, "new_address_fragment")
            runUntil { newAddress.findViewById<EditText>(R.id.streetInput).text.toString() == "Avenida Paulista" }
            assertEquals("São Paulo", newAddress.findViewById<EditText>(R.id.cityInput).text.toString())
            type(newAddress, R.id.numberInput, "1000")
            click(newAddress, R.id.confirmButton)

            throughProfessionToPpe(update, income = "1500000")
            val sms = step(update, "sms_fragment")
            assertTrue(texts(sms).contains("Enviamos um código de validação por SMS para o seu celular. Digite-o abaixo."))
            type(sms, R.id.smsEditText, "12")
            click(sms, R.id.validateButton)
            assertEquals(update.getString(R.string.err_invalid_sms_token), sms.findViewById<TextInputLayout>(R.id.smsFormTil).error?.toString())
            type(sms, R.id.smsEditText, code(backend, "SMS to 005511987654321 (CPF 52998224725): cadastral update code"))
            click(sms, R.id.validateButton)
            finish(update)

            assertTrue(backend.log.contains("cadastral data of 52998224725 updated"))
            assertEquals(0, BigDecimal("15000").compareTo(Screens.api().getCustomerData(Screens.session()).blockingGet().occupation!!.income))
            val data = shown(main, "user_data_fragment").requireView()
            runUntil { texts(data).any { it.startsWith("Avenida Paulista, 1000") } }
            assertTrue(texts(data).toString(), texts(data).any { it.startsWith("Avenida Paulista, 1000, Bela Vista, São Paulo, SP, 01310100") })
        }
    }

    @Test
    fun aCepTheServerDoesNotKnowLeavesTheNewAddressToBeTyped() {
        Backend().use {
            val update = open("529.982.247-25", "rci2026", "maria.souza@example.com")
            click(step(update, "phone_fragment"), R.id.submitButton)
            click(step(update, "email_fragment"), R.id.submitButton)
            val address = step(update, "address_fragment")
            Screens.tap(address.findViewById<CheckBox>(R.id.manualAddressCheckBox))
            type(address, R.id.cepInput, "99999999")
            click(address, R.id.continueButton)
            step(update, "new_address_fragment")
        }
    }

    @Test
    fun aNewEmailIsConfirmedByTheCodeSentToIt() {
        Backend().use { backend ->
            val update = open("246.813.579-28", "pedro2026", "pedro.alves@example.com")
            click(step(update, "phone_fragment"), R.id.submitButton)
            val email = step(update, "email_fragment")
            type(email, R.id.emailInput, "pedro@alves.example.com")
            click(email, R.id.submitButton)
            click(step(update, "address_fragment"), R.id.continueButton)
            throughProfessionToPpe(update, employer = "Alves Advocacia")

            val sms = step(update, "sms_fragment")
            assertTrue(texts(sms).contains("Enviamos um código de validação para o seu e-mail. Digite-o abaixo."))
            type(sms, R.id.smsEditText, code(backend, "e-mail to pedro@alves.example.com"))
            click(sms, R.id.validateButton)
            finish(update)
            val data = shown(main, "user_data_fragment").requireView()
            runUntil { texts(data).contains("pedro@alves.example.com") }
        }
    }

    @Test
    fun aNewCellphoneIsConfirmedFirstAndWithANewEmailTooTheDocumentConfirmsTheUpdate() {
        Backend().use { backend ->
            val update = open("529.982.247-25", "rci2026", "maria.souza@example.com")
            val phone = step(update, "phone_fragment")
            // The country's name opens the list of countries, searched by name; "Confirmar" closes it.
            val phoneStep = update.supportFragmentManager.findFragmentByTag("phone_fragment")!!
            fun countryList() = phoneStep.childFragmentManager.findFragmentByTag("country_cellphone_code_dialog")
            click(phone, R.id.countryNameText)
            runUntil { countryList()?.view != null }
            type(countryList()!!.requireView(), R.id.searchField, "Bras")
            click(countryList()!!.requireView(), R.id.confirmButton)
            assertTrue(runUntil { countryList() == null })
            click(phone, R.id.countryNameText)
            runUntil { countryList()?.view != null }
            val countries = countryList()!!.requireView()
            type(countries, R.id.searchField, "Brasil")
            click(Screens.row(countries.findViewById(R.id.recyclerView), 0), R.id.clItemWrapper)
            assertTrue(runUntil { countryList() == null })
            assertEquals("Brasil", phone.findViewById<TextView>(R.id.countryNameText).text.toString())
            type(phone, R.id.phoneInput, "11912345678")
            click(phone, R.id.submitButton)
            var confirm: DialogFragment? = null
            runUntil { confirm = Screens.dialog(update, "cellphone_confirmation_dialog"); confirm?.view != null }
            click(confirm!!.requireView(), R.id.confirmButton)

            val newPhone = step(update, "new_cellphone_confirmation_fragment")
            // Left in the background during its minute, the screen offers a new code when the user is back.
            Screens.background(Duration.ofSeconds(60))
            assertEquals(View.VISIBLE, newPhone.findViewById<View>(R.id.resendButton).visibility)
            // A new code goes to the number once the user confirms it again.
            click(newPhone, R.id.resendButton)
            var again: DialogFragment? = null
            runUntil { again = Screens.dialog(update, "phone_confirmation_dialog"); again?.view != null }
            click(again!!.requireView(), R.id.confirmButton)
            runUntil { backend.log.count { it.contains("new cellphone code") } == 2 }
            type(newPhone, R.id.tokenEditText, code(backend, "SMS to 005511912345678 (CPF 52998224725): new cellphone code"))
            click(newPhone, R.id.submitButton)
            runUntil { backend.log.contains("new cellphone 005511912345678 confirmed by 52998224725") }
            val email = step(update, "email_fragment")
            type(email, R.id.emailInput, "maria@souza.example.com")
            click(email, R.id.submitButton)
            click(step(update, "address_fragment"), R.id.continueButton)
            throughProfessionToPpe(update)

            // Neither contact on file is trusted now: the document's first digits confirm the update.
            val document = step(update, "document_validation_fragment")
            runUntil { texts(document).contains("RG: ****456789") }
            type(document, R.id.documentInput, "9999")
            click(document, R.id.submitButton)
            assertEquals("Os números não conferem com o documento.", Screens.refusal(update))
            type(document, R.id.documentInput, "1234")
            click(document, R.id.submitButton)
            finish(update)
            val data = shown(main, "user_data_fragment").requireView()
            runUntil { texts(data).contains("005511912345678") }
            assertTrue(texts(data).contains("maria@souza.example.com"))
        }
    }

    @Test
    fun eachStepRefusesWhatItChecksAndAnUnchangedReviewIsRecordedWithoutACode() {
        Backend().use { backend ->
            val update = open("529.982.247-25", "rci2026", "maria.souza@example.com")
            val phone = step(update, "phone_fragment")
            type(phone, R.id.phoneInput, "1191234")
            click(phone, R.id.submitButton)
            assertEquals(update.getString(R.string.err_invalid_telephone), phone.findViewById<TextInputLayout>(R.id.phoneLayout).error?.toString())
            type(phone, R.id.phoneInput, "11987654321")
            click(phone, R.id.submitButton)

            val email = step(update, "email_fragment")
            type(email, R.id.emailInput, "maria.souza@")
            click(email, R.id.submitButton)
            assertEquals(update.getString(R.string.err_invalid_email), email.findViewById<TextInputLayout>(R.id.emailLayout).error?.toString())
            type(email, R.id.emailInput, "maria.souza@example.com")
            click(email, R.id.submitButton)

            val address = step(update, "address_fragment")
            Screens.tap(address.findViewById<CheckBox>(R.id.manualAddressCheckBox))
            type(address, R.id.cepInput, "0131")
            click(address, R.id.continueButton)
            assertEquals(update.getString(R.string.err_cep_length), address.findViewById<TextInputLayout>(R.id.addressLayout).error?.toString())
            Screens.tap(address.findViewById<CheckBox>(R.id.manualAddressCheckBox))
            click(address, R.id.continueButton)

            throughProfessionToPpe(update)
            shown(update, "end_process_fragment")
            assertFalse(backend.log.any { it.contains("cadastral update code") })
            assertTrue(backend.log.contains("cadastral data of 52998224725 updated"))
        }
    }

    @Test
    fun theMainScreenAsksForAnOverdueUpdateThatCannotBeLeftAndRecordsItOnceDone() {
        Backend().use { backend ->
            main = Screens.logIn("135.792.468-28", "rafael2026")
            var update = next(main, CadastralUpdateActivity::class.java)
            step(update, "introduction_fragment")
            update.onBackPressed()
            Screens.returnResult(update, main)
            runUntil { backend.log.contains("logout 13579246828") }

            main = Screens.logIn("135.792.468-28", "rafael2026")
            update = next(main, CadastralUpdateActivity::class.java)
            click(step(update, "introduction_fragment"), R.id.backButton)
            click(step(update, "phone_fragment"), R.id.submitButton)
            click(step(update, "email_fragment"), R.id.submitButton)
            click(step(update, "address_fragment"), R.id.continueButton)
            // A retiree has no employer to give.
            throughProfessionToPpe(update, employed = false)
            finish(update)
            idle()
            assertFalse(main.isFinishing)
            assertEquals(true, Screens.api().getCadastralDataStatus(Screens.session()).blockingGet()!!.updated)
        }
    }
}
