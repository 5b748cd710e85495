/*
 * Covers what stands between login and the main screen, and what ends a session, with the Backend
 * log as the record of term answers and logouts. The answer helper goes through one term screen in
 * the order the app needs: it waits for main to start the screen, reads the page to its end so the
 * button is enabled, presses the button, and hands the result back to main with
 * Screens.returnResult. main reacts to that result by opening the next term or by letting the user
 * in. Refusal is the back button on the first term, and inactivity is five minutes of main looper
 * time. The push token test calls the main activity's token callback directly.
 */
package com.allato.rci.rciinvestidor.ui.main

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.next
import app.core.Screens.runUntil
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentActivity
import com.allato.rci.rciinvestidor.ui.custom.term.CustomAcceptTermActivity
import com.allato.rci.rciinvestidor.ui.user_term.UserTermsActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * What the logged-in app asks before it lets the user in (the terms the customer has not answered yet),
 * and how the session ends: refusing a term, inactivity. The seed customer Ana Pereira has answered none.
 */
@RunWith(AppRunner::class)
class MainGatesTest {

    /** Opens the term screen [main] started, reads the term to its end and presses [button]. */
    private fun answer(main: FragmentActivity, screen: Class<out FragmentActivity>, page: Int, button: Int): String {
        // main starts each term screen only after the previous one's result has been returned, so
        // the start is awaited.
        runUntil { shadowOf(main).peekNextStartedActivity() != null }
        val term = next(main, screen)
        // The page text is taken before scrolling and returned, so the caller can check which term
        // was shown.
        val text = Screens.showPage(term, page)
        Screens.readToEnd(term, page)
        // The button is enabled only once the page has been read to its end.
        runUntil { term.findViewById<View>(button).isEnabled }
        Screens.tap(term.findViewById<View>(button))
        runUntil { term.isFinishing }
        // Hands the term's result to main, which then opens the next term or lets the user in.
        Screens.returnResult(term, main)
        return text
    }

    @Test
    fun eachTermTheCustomerAcceptsLetsHerOnIntoTheApp() {
        Backend().use { backend ->
            val main = Screens.logIn("987.654.321-00", "termos2026")
            // The terms come in this order for a customer who has answered none: user terms,
            // automatic investment, then relationship.
            assertTrue(answer(main, UserTermsActivity::class.java, R.id.wvUserTerm, R.id.btAccept).contains("Termos de uso"))
            assertTrue(answer(main, AutoInvestmentActivity::class.java, R.id.webView, R.id.acceptButton).contains("Investimento automático"))
            assertTrue(answer(main, CustomAcceptTermActivity::class.java, R.id.wvTerm, R.id.btAccept).contains("relacionamento"))
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            // The LGPD term uses the same custom screen, and here it is answered with its switch
            // instead of by reading to the end.
            val lgpd = next(main, CustomAcceptTermActivity::class.java)
            Screens.showPage(lgpd, R.id.wvTerm)
            Screens.tap(lgpd.findViewById<CompoundButton>(R.id.switchAuthorizeLgpd))
            Screens.tap(lgpd.findViewById<View>(R.id.btAccept))
            runUntil { lgpd.isFinishing }
            Screens.returnResult(lgpd, main)

            // Each of the four terms is answered once, as accepted, by this customer.
            assertEquals(
                listOf("user", "auto-investment", "relationship", "lgpd").map { "term $it answered by 98765432100: true" },
                // The LGPD switch sends its answer as it is turned on, and the button sends it again.
                backend.log.filter { it.startsWith("term ") }.distinct()
            )
            // main still open means the user was let in after the last answer.
            assertFalse(main.isFinishing)
        }
    }

    @Test
    fun refusingTheUserTermsLogsOut() {
        Backend().use { backend ->
            val main = Screens.logIn("987.654.321-00", "termos2026")
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            val terms = next(main, UserTermsActivity::class.java)
            // Back on the first term counts as a refusal, and its result goes to main like an
            // answer.
            terms.onBackPressed()
            Screens.returnResult(terms, main)
            runUntil { main.isFinishing }
            runUntil { backend.log.contains("logout 98765432100") }
            next(main, WelcomeActivity::class.java)
            // A refused term sends no answer to the server.
            assertFalse(backend.log.any { it.startsWith("term ") })
        }
    }

    @Test
    fun fiveMinutesWithoutTouchingTheAppEndTheSession() {
        Backend().use { backend ->
            val main = Screens.logIn("529.982.247-25", "rci2026")
            val session = Screens.session()
            // Moves the main looper clock five minutes ahead with no touch, which brings up the
            // inactivity dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5))
            var dialog: androidx.fragment.app.DialogFragment? = null
            runUntil { dialog = Screens.dialog(main, "INACTIVITY_DIALOG"); dialog != null }
            Screens.tap(dialog!!.requireView().findViewById<View>(R.id.confirmButton))
            runUntil { backend.log.contains("logout 52998224725") }
            // The session captured before the wait is refused afterwards, so the logout really
            // ended it on the server.
            assertEquals(401, Screens.refusal { Screens.api().getInvestmentDashboard(session).blockingGet() })
            next(main, WelcomeActivity::class.java)
        }
    }

    @Test
    fun thePushTokenIsRegisteredWithTheServer() {
        Backend().use { backend ->
            val main = Screens.logIn("529.982.247-25", "rci2026") as MainActivity
            // Firebase hands the app its push token (the test plays Firebase, which needs Google's servers).
            main.onTokenReceived("push-token-of-this-device")
            // The registration call runs asynchronously, so its log line is awaited before the
            // exact text is checked.
            runUntil { backend.log.any { it.startsWith("push token") } }
            assertTrue(backend.log.contains("push token registered for 52998224725: push-token-of-this-device"))
        }
    }
}
