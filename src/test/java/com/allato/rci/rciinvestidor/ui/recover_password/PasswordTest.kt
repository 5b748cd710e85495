/*
 * These tests drive the app's screens from the login or welcome screen onward, each inside a
 * Backend that is closed when the test ends. Input goes through the submit and setNewPassword
 * helpers or direct Screens.type and Screens.tap calls. After each step that opens a screen or a
 * dialog, the test calls runUntil on a view or state before touching it, and uses next to get the
 * activity that was started. SMS codes and temporary passwords are read back with
 * backend.lastSmsCode(), and password changes are checked in backend.log.
 */
package com.allato.rci.rciinvestidor.ui.recover_password

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.next
import app.core.Screens.runUntil
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity
import com.allato.rci.rciinvestidor.ui.know_more.KnowMoreActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import com.allato.rci.rciinvestidor.ui.recover_password.recovery_success.PasswordRecoverySuccessActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * A user who forgot the password recovers it by SMS and sets a new one at the next login (the first
 * access with the temporary password the stand-in sends); the intro pages and the help contact that the
 * screens before login offer.
 */
@RunWith(AppRunner::class)
class PasswordTest {

    /**
     * Fills the CPF and password fields of the login screen and taps login; the caller then checks
     * the outcome, either a refusal text or the next activity.
     */
    private fun submit(login: FragmentActivity, cpf: String, password: String) {
        Screens.type(login.findViewById<EditText>(R.id.etCpf), cpf)
        Screens.type(login.findViewById<EditText>(R.id.etPassword), password)
        Screens.tap(login.findViewById<View>(R.id.btnLogin))
    }

    /**
     * Fills the temporary, new and confirmation fields, in that order, and taps submit. It is used
     * for both the rejected and the accepted attempts, so each call overwrites what the previous
     * call typed.
     */
    private fun setNewPassword(firstAccess: FragmentActivity, temporary: String, password: String, confirmation: String) {
        Screens.type(firstAccess.findViewById<EditText>(R.id.temporaryPasswordInput), temporary)
        Screens.type(firstAccess.findViewById<EditText>(R.id.newPasswordInput), password)
        Screens.type(firstAccess.findViewById<EditText>(R.id.confirmPasswordInput), confirmation)
        Screens.tap(firstAccess.findViewById<View>(R.id.submitButton))
    }

    @Test
    fun aRecoveredPasswordIsReplacedAtTheNextLoginAndOnlyTheNewOneOpensTheApp() {
        Backend().use { backend ->
            val login = Screens.loginScreen()
            Screens.tap(login.findViewById<View>(R.id.btnRecoverPassword))
            val recover = next(login, RecoverPasswordActivity::class.java)
            // The CPF field appears only after the screen has set up its content, so typing before
            // this wait would find no view.
            runUntil { recover.findViewById<View>(R.id.cpfInput) != null }

            // A CPF the backend has no customer for must be refused on the same screen, without
            // moving on to the token step.
            Screens.type(recover.findViewById<EditText>(R.id.cpfInput), "111.222.333-96")
            Screens.tap(recover.findViewById<View>(R.id.submitButton))
            assertEquals("CPF não encontrado.", Screens.refusal(recover))

            Screens.type(recover.findViewById<EditText>(R.id.cpfInput), "529.982.247-25")
            Screens.tap(recover.findViewById<View>(R.id.submitButton))
            // A known CPF moves the screen to its token step. The code sent by SMS at this point
            // is the one lastSmsCode returns next.
            runUntil { recover.findViewById<View>(R.id.tokenInput) != null }
            val code = backend.lastSmsCode()
            // Types a code that cannot match the one sent: if the SMS code is "0000" it types
            // "1111", otherwise "0000".
            Screens.type(recover.findViewById<EditText>(R.id.tokenInput), if (code == "0000") "1111" else "0000")
            Screens.tap(recover.findViewById<View>(R.id.submitButton))
            assertEquals("Código inválido.", Screens.refusal(recover))
            Screens.type(recover.findViewById<EditText>(R.id.tokenInput), code)
            Screens.tap(recover.findViewById<View>(R.id.submitButton))
            // The correct code makes the recovery screen start another activity; next then takes
            // it as the success screen.
            runUntil { shadowOf(recover).peekNextStartedActivity() != null }
            val success = next(recover, PasswordRecoverySuccessActivity::class.java)
            Screens.tap(success.findViewById<View>(R.id.continueButton))
            // The success screen's result goes back to the recovery screen, which must then be
            // finishing.
            Screens.returnResult(success, recover)
            assertTrue(recover.isFinishing)

            // Back on the login screen: the old password no longer opens the app; the temporary one
            // that came by SMS asks for a new password, and the new one logs in.
            submit(login, "529.982.247-25", "rci2026")
            // The password that worked before recovery must now be refused.
            assertEquals("CPF ou senha inválidos.", Screens.refusal(login))
            // The most recent SMS after recovery is taken as the temporary password, so no other
            // SMS may be sent between the recovery and this read.
            val temporary = backend.lastSmsCode()
            submit(login, "529.982.247-25", temporary)
            // Logging in with a temporary password finishes the login screen and opens the first
            // access instead of the main screen.
            runUntil { login.isFinishing }
            val firstAccess = next(login, FirstAccessActivity::class.java)
            runUntil { firstAccess.findViewById<View>(R.id.temporaryPasswordInput) != null }
            setNewPassword(firstAccess, temporary, "nova2026", "nova2026")
            runUntil { firstAccess.isFinishing }
            next(firstAccess, MainActivity::class.java)
            // The log names the CPF by its digits only: "529.982.247-25" becomes "52998224725".
            assertTrue(backend.log.contains("password changed for 52998224725"))
        }
    }

    @Test
    fun theFirstAccessAsksForANewPasswordUnderItsRulesAndThenOpensTheApp() {
        Backend().use { backend ->
            val firstAccess = Screens.logIn("123.456.789-09", "482913", opens = FirstAccessActivity::class.java)
            runUntil { firstAccess.findViewById<View>(R.id.temporaryPasswordInput) != null }
            val newPassword = firstAccess.findViewById<TextInputLayout>(R.id.newPasswordLayout)
            val confirmation = firstAccess.findViewById<TextInputLayout>(R.id.confirmPasswordLayout)

            // "abc" is refused as a new password, with the error shown on the new-password layout.
            setNewPassword(firstAccess, "482913", "abc", "abc")
            assertEquals(firstAccess.getString(R.string.err_invalid_new_password), newPassword.error)
            // Two different passwords put the error on the confirmation layout.
            setNewPassword(firstAccess, "482913", "carlos26", "carlos27")
            assertEquals(firstAccess.getString(R.string.err_invalid_new_password_confirmation), confirmation.error)
            // A new password equal to the temporary one is refused.
            setNewPassword(firstAccess, "482913", "482913", "482913")
            assertEquals(firstAccess.getString(R.string.err_same_as_temporary_password), newPassword.error)
            // None of the three refused attempts may reach the server.
            assertFalse(backend.log.any { it.contains("change-password") })

            setNewPassword(firstAccess, "482913", "carlos26", "carlos26")
            // His first session: the first access shows how to invest before the app.
            Screens.tap(Screens.shown(firstAccess, "first_access_how_to_invest_fragment").requireView().findViewById<View>(R.id.homeButton))
            runUntil { firstAccess.isFinishing }
            next(firstAccess, MainActivity::class.java)
            assertTrue(backend.log.contains("password changed for 12345678909"))
        }
    }

    @Test
    fun theIntroPagesOpenFromTheWelcomeScreenAndCloseBackToIt() {
        Backend().use {
            // The launcher opens on the welcome screen, which offers the intro pages.
            val welcome = Screens.startLauncher()
            Screens.tap(welcome.findViewById<View>(R.id.btKnowMore))
            val intro = next(welcome, KnowMoreActivity::class.java)
            val pager = intro.findViewById<ViewPager>(R.id.viewPager)
            // Five pages means index 4 is the last one, so the title below is expected to be the
            // fifth page's.
            assertEquals(5, pager.adapter!!.count)
            pager.currentItem = 4
            // The title may not exist or be shown until the pager has laid out page 4, hence the
            // null-safe check.
            runUntil { intro.findViewById<TextView>(R.id.title)?.isShown == true }
            assertEquals(intro.getString(R.string.know_more_fifth_page_title), intro.findViewById<TextView>(R.id.title).text.toString())
            intro.onBackPressed()
            assertTrue(intro.isFinishing)
        }
    }

    @Test
    fun theHelpContactBeforeLoginWritesToTheContactAddress() {
        Backend().use {
            val login = Screens.loginScreen()
            Screens.tap(login.findViewById<View>(R.id.btnSac))
            var contact: DialogFragment? = null
            // The dialog appears only some time after the tap, so contact is set on each pass
            // until the tag is found.
            runUntil { contact = Screens.dialog(login, "sac_info_dialog_login"); contact != null }
            Screens.tap(contact!!.requireView().findViewById<View>(R.id.email))
            // Takes the intent that tapping the e-mail entry started.
            val mail = shadowOf(login).nextStartedActivity
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)
            // The mail is addressed to exactly one recipient.
            assertEquals(listOf("contato@bank.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        }
    }
}
