/*
 * Drives the login paths through the Screens helpers against a Backend whose log records each
 * server event, so every test watches both the UI and log lines such as "login <digits>". Each
 * test opens a Backend inside use, so it is closed when the test ends. It logs in through
 * Screens.logIn or the bare login screen and waits with runUntil before the next tap, because
 * screens and dialogs appear only after pending work runs. The fingerprint test sets up the
 * Robolectric fingerprint shadow before any login, because the offer appears right after the
 * password login. Counting log entries shows how many logins the server actually received.
 */
package com.allato.rci.rciinvestidor.ui.login

import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.next
import app.core.Screens.runUntil
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.first_access.FirstAccessActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import com.allato.rci.rciinvestidor.ui.register_device.RegisterDeviceActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

/**
 * Login as a user does it, from the launcher, against the server stand-in and its seed customers.
 */
@RunWith(AppRunner::class)
class LoginTest {

    @Test
    fun fingerprintEnabledAfterAPasswordLoginLogsInAtTheNextStart() {
        // Takes the Robolectric shadow of the system fingerprint service, so the test controls
        // whether a sensor exists, how many fingers are enrolled and when a read succeeds.
        val sensor = Shadow.extract<ShadowFingerprintManager>(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager::class.java))
        // The package manager must also report the fingerprint feature; the shadowed service alone
        // does not declare it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        sensor.setIsHardwareDetected(true)
        // One enrolled finger, set before login, so the sensor is already usable when the
        // logged-in app makes its offer.
        sensor.setDefaultFingerprints(1)
        Backend().use { backend ->
            val main = Screens.logIn("529.982.247-25", "rci2026")
            assertTrue(main is MainActivity)
            // The logged-in app offers the fingerprint for the next logins; the sensor reads it.
            var offer: DialogFragment? = null
            // The offer shows some time after the main screen opens, so the loop polls and keeps
            // the last lookup in offer for the tap below.
            runUntil { offer = Screens.dialog(main, "fingerprint_dialog"); offer != null }
            // The second dialog button is the one that takes up the offer; the successful sensor
            // read that follows completes it.
            Screens.tap(offer!!.requireView().findViewById<View>(R.id.second_dialog_button))
            sensor.authenticationSucceeds()
            // Waiting for the dialog to close makes sure the read was handled before logout
            // begins.
            runUntil { Screens.dialog(main, "fingerprint_dialog") == null }

            // Log out from the menu: the stand-in forgets the session, and a call made with it is refused.
            val session = Screens.session()
            // session was captured before this logout, so the refused call below proves that this
            // same session was dropped, not some other one.
            Screens.menu(main, R.id.llLogoutWrapper)
            runUntil { Screens.dialog(main, "logout_dialog_confirmation_main_activity") != null }
            Screens.tap(Screens.dialog(main, "logout_dialog_confirmation_main_activity")!!.requireView()
                .findViewById<View>(R.id.positiveButton))
            // The logout request runs asynchronously; this log line is the sign that the server
            // ended the session.
            runUntil { backend.log.contains("logout 52998224725") }
            // Screens.refusal gives the HTTP status of the failed call; 401 means the old session
            // is no longer accepted.
            assertEquals(401, Screens.refusal { Screens.api().getInvestmentDashboard(session).blockingGet() })

            // The welcome screen that logout opens asks for the fingerprint and logs in with it.
            val welcome = next(main, WelcomeActivity::class.java)
            // No password is typed on this screen; the dialog only waits for the sensor.
            runUntil { Screens.dialog(welcome, "fingerprint_dialog") != null }
            sensor.authenticationSucceeds()
            // Welcome finishes only once the fingerprint login has gone through; next then checks
            // that it opened the main screen.
            runUntil { welcome.isFinishing }
            next(welcome, MainActivity::class.java)
            // Two logins for this CPF: the password login at the start and the fingerprint login
            // after logout.
            assertEquals(2, backend.log.count { it == "login 52998224725" })
        }
    }

    @Test
    fun aDeviceTheServerDoesNotKnowIsRegisteredWithTheCodeItSendsAndThenLogsIn() {
        Backend().use { backend ->
            val register = Screens.logIn("111.444.777-35", "novo2026", opens = RegisterDeviceActivity::class.java)
            // logIn was told to expect the registration screen, because a device the server does
            // not know is sent there instead of to main.
            Screens.tap(register.findViewById<View>(R.id.button))
            // Both conditions are needed: lastSmsCode can only read a code after the SMS is
            // logged, and the code field appears only after the send.
            runUntil { backend.log.any { it.startsWith("SMS") } && register.findViewById<View>(R.id.codeInput) != null }
            val code = backend.lastSmsCode()

            // A code other than the one sent is refused with the server's message.
            Screens.type(register.findViewById<EditText>(R.id.codeInput), if (code == "0000") "1111" else "0000")
            Screens.tap(register.findViewById<View>(R.id.submitButton))
            // Screens.refusal on an activity returns the message the screen shows for the server's
            // refusal.
            assertEquals("Código inválido.", Screens.refusal(register))

            Screens.type(register.findViewById<EditText>(R.id.codeInput), code)
            Screens.tap(register.findViewById<View>(R.id.submitButton))
            // The enter button exists only once the server has confirmed the registration, so both
            // are awaited together.
            runUntil { backend.log.contains("device registered for 11144477735") && register.findViewById<View>(R.id.btEnter) != null }
            // The check moves onto its target, then the texts and the button fade in.
            runUntil { register.findViewById<View>(R.id.llWrapperArea).alpha == 1f }
            Screens.tap(register.findViewById<View>(R.id.btEnter))
            runUntil { Screens.dialog(register, "should_save_cpf_dialog_register_device") != null }
            // The positive button agrees to save the CPF; only after that does the registration
            // screen finish.
            Screens.tap(Screens.dialog(register, "should_save_cpf_dialog_register_device")!!.requireView()
                .findViewById<View>(R.id.positiveButton))
            runUntil { register.isFinishing }
            next(register, FirstAccessActivity::class.java)

            // The next login from this device passes.
            assertTrue(Screens.logIn("111.444.777-35", "novo2026") is MainActivity)
            // Two logins for this CPF: the first attempt, which led to registration, and this one
            // from the now registered device.
            assertEquals(2, backend.log.count { it == "login 11144477735" })
        }
    }

    @Test
    fun theLoginScreenRefusesAMissingOrMalformedCpfAndTheServerAWrongPassword() {
        Backend().use { backend ->
            val login = Screens.loginScreen()
            // The fields are looked up once and reused, since every step below types into the same
            // login screen.
            val cpf = login.findViewById<EditText>(R.id.etCpf)
            val password = login.findViewById<EditText>(R.id.etPassword)
            val cpfLayout = login.findViewById<TextInputLayout>(R.id.tilCpf)

            val enter = login.findViewById<View>(R.id.btnLogin)

            // "Entrar" on the fresh screen names both missing fields; a password with no CPF leaves it disabled.
            Screens.tap(enter)
            // Both field errors appear at once on the first tap with empty fields.
            assertEquals(login.getString(R.string.err_cpf_length), cpfLayout.error)
            assertEquals(login.getString(R.string.err_password_required), login.findViewById<TextInputLayout>(R.id.tilPassword).error)
            Screens.type(password, "rci2026")
            // With a password but no CPF, the enter button stays disabled, so no tap is attempted.
            assertFalse(enter.isEnabled)
            // This CPF differs from the accepted one only in its last digit, so its length passes
            // and only its check digit fails.
            Screens.type(cpf, "529.982.247-26")
            Screens.tap(enter)
            assertEquals(login.getString(R.string.err_invalid_cpf), cpfLayout.error)
            // No auth request reached the server, so both refusals come from the screen's own
            // checks.
            assertFalse(backend.log.any { it.startsWith("POST /investor-app-v5/auth") })

            Screens.type(cpf, "529.982.247-25")
            Screens.type(password, "errada1")
            Screens.tap(enter)
            // A well-formed CPF with a wrong password does reach the server, and the screen shows
            // the server's message while staying open.
            assertEquals("CPF ou senha inválidos.", Screens.refusal(login))
            assertFalse(login.isFinishing)
        }
    }
}
