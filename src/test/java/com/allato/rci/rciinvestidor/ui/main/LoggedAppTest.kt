/*
 * Exercises the logged-in app after a real login against the Backend, with each test reaching a
 * feature through the menu or the screen a user would take. Navigation goes through Screens.menu
 * and shown, which returns the fragment displayed under a tag. Waits use runUntil or idle, because
 * server answers, dialogs and animations arrive later. The private logIn helper returns only once
 * home shows an amount, so every test starts from a settled home screen. Results are checked on
 * screen texts, on activities started (read from the Robolectric activity shadow) and on
 * backend.log lines. The two rating tests share a helper that sets the stored login count before
 * logging in.
 */
package com.allato.rci.rciinvestidor.ui.main

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.next
import app.core.Screens.idle
import app.core.Screens.runUntil
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.contact.email.SendEmailActivity
import com.allato.rci.rciinvestidor.ui.terms.term_detail.TermDetailActivity
import com.allato.rci.rciinvestidor.ui.welcome.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The logged-in app as the seed customers use it: the menu, their data, the terms, help and sharing,
 * each from the screen a user reaches it on.
 */
@RunWith(AppRunner::class)
class LoggedAppTest {

    /** Presses "yes" on the message dialog [tag] that [fragment] shows. */
    private fun confirm(fragment: Fragment, tag: String) {
        var dialog: DialogFragment? = null
        // The dialog fragment is found before its dialog is created, so the loop waits for both
        // and keeps the fragment for the tap.
        runUntil { dialog = fragment.childFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.dialog != null }
        // The positive button of the AlertDialog is the "yes" of the message.
        Screens.tap((dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    /** Logs in and waits, as a user does, until the home screen shows the account the server sent. */
    private fun logIn(cpf: String, password: String): FragmentActivity {
        val main = Screens.logIn(cpf, password)
        val home = shown(main, "home_fragment").requireView()
        // Home fills in once the account call has answered; a text starting with the currency sign
        // "R$" is the sign that it has.
        runUntil { texts(home).any { it.startsWith("R$") } }
        // idle lets the work still queued after that text finishes, so callers start from a quiet
        // looper.
        idle()
        return main
    }

    private fun profile(main: FragmentActivity): Fragment {
        // The user data item of the menu leads to the profile screen.
        Screens.menu(main, R.id.userData)
        return shown(main, "profile_fragment")
    }

    @Test
    fun theMenuOpensTheScreensItNamesAndHomeShowsTheAccount() {
        Backend().use {
            val main = logIn("529.982.247-25", "rci2026")
            val home = shown(main, "home_fragment").requireView()
            // This seed customer's account shows R$ 2.500,00.
            assertTrue(texts(home).contains("R$ 2.500,00"))
            // The invested value hides and shows again.
            val invested = home.findViewById<View>(R.id.investedValueView)
            val visible = invested.alpha
            Screens.tap(home.findViewById<View>(R.id.mainButton))
            // 1f - visible is the other state of the toggle: if alpha starts at 1, the first tap
            // waits for 0 and the second tap waits for 1 again.
            runUntil { invested.alpha == 1f - visible }
            Screens.tap(home.findViewById<View>(R.id.mainButton))
            runUntil { invested.alpha == visible }
            assertEquals(visible, invested.alpha)
            // Each menu item must show the fragment paired with it; ending on home leaves the app
            // where it started.
            for ((item, screen) in listOf(
                R.id.llTermsWrapper to "terms_fragment", R.id.llNeedHelpWrapper to "need_help_fragment",
                R.id.llShareUrlUserWrapper to "SHARE_USER_LINK_FRAGMENT", R.id.userData to "profile_fragment",
                R.id.dataToTransfer to "data_to_transfer_fragment", R.id.llHomeWrapper to "home_fragment"
            )) {
                // Each item is opened from the menu itself, not from the screen shown before, so a
                // wrong pairing fails at shown.
                Screens.menu(main, item)
                shown(main, screen)
            }
        }
    }

    @Test
    fun myDataShowsWhatTheServerHoldsAndAnAccountWithMoneyInItIsNotClosed() {
        Backend().use { backend ->
            val main = logIn("529.982.247-25", "rci2026")
            val profile = profile(main)
            Screens.tap(profile.requireView().findViewById<View>(R.id.openMyDataButton))
            val data = shown(main, "user_data_fragment")
            // The server's e-mail is used as the sign that the data has been filled in; the other
            // values are read from the same snapshot.
            runUntil { texts(data.requireView()).contains("maria.souza@example.com") }
            val shownData = texts(data.requireView())
            for (value in listOf("Maria Souza", "529.982.247-25", "Casado(a)", "Ricardo Souza", "Engenheira", "de 100 mil a 500 mil")) {
                // The value is passed as the assertion message, so a failure names the text that
                // was missing.
                assertTrue(value, shownData.contains(value))
            }
            // The address is matched by its start, since more text follows on the same line.
            assertTrue(shownData.any { it.startsWith("Rua das Flores, 120") })

            // Back returns from the data screen to the profile, which is looked up again under its
            // tag.
            main.onBackPressed()
            val again = shown(main, "profile_fragment")
            Screens.tap(again.requireView().findViewById<View>(R.id.cancelButton))
            confirm(again, "cancel_registration_alert_dialog")
            // Confirming the closing leads to the not-allowed message for this customer, who has
            // money invested, and no closing request is logged.
            confirm(again, "cancel_registration_alert_dialog_not_allowed")
            assertFalse(backend.log.any { it.startsWith("account closing") })
        }
    }

    @Test
    fun anEmptyAccountIsClosedOnRequestAndTheUserLeaves() {
        Backend().use { backend ->
            val main = logIn("246.813.579-28", "pedro2026")
            // With nothing invested, home explains how to invest and how to transfer.
            val home = shown(main, "home_fragment")
            // Each triple holds the home button that opens an explanation, the explanation's tag
            // and the control that closes it.
            for ((button, tag, close) in listOf(
                Triple(R.id.btStepByStep, "step_by_step_how_to_invest_home_fragment", R.id.closeButton),
                Triple(R.id.btHowToInvest, "how_to_invest_info_dialog_home_fragment", R.id.positiveButton)
            )) {
                Screens.tap(home.requireView().findViewById(button))
                runUntil { home.childFragmentManager.findFragmentByTag(tag)?.view != null }
                Screens.tap(home.childFragmentManager.findFragmentByTag(tag)!!.requireView().findViewById(close))
                // runUntil returns whether its condition came true, so this asserts that the
                // explanation really closed.
                assertTrue(runUntil { home.childFragmentManager.findFragmentByTag(tag) == null })
            }
            val profile = profile(main)
            Screens.tap(profile.requireView().findViewById<View>(R.id.cancelButton))
            confirm(profile, "cancel_registration_alert_dialog")
            // A yes, then the success message; the closing is requested and the app then logs out
            // by itself.
            confirm(profile, "cancel_registration_alert_dialog_success")
            assertTrue(backend.log.contains("account closing requested by 24681357928"))
            runUntil { backend.log.contains("logout 24681357928") }
            // After the logout the app lands on the welcome screen.
            next(main, WelcomeActivity::class.java)
        }
    }

    @Test
    fun theDataProtectionPageOpensWithTheTokenTheServerGives() {
        Backend().use { backend ->
            val main = logIn("529.982.247-25", "rci2026")
            Screens.tap(profile(main).requireView().findViewById<View>(R.id.lgpdButton))
            val lgpd = shown(main, "lgpd_fragment_tag")
            val page = shadowOf(lgpd.requireView().findViewById<WebView>(R.id.webView))
            // The page loads only after the server has handed out the token, so the URL is awaited
            // first.
            runUntil { page.lastLoadedUrl != null }
            // The token is the last word of the newest token log line: "LGPD page token abc" gives
            // "abc".
            val token = backend.log.last { it.startsWith("LGPD page token") }.substringAfterLast(" ")
            // The loaded address is the lgpd_url string with the token appended directly.
            assertEquals(main.getString(R.string.lgpd_url) + token, page.lastLoadedUrl)
        }
    }

    @Test
    fun theTermsListShowsEachTermAndOpensTheOneChosen() {
        Backend().use {
            val main = logIn("529.982.247-25", "rci2026")
            Screens.menu(main, R.id.llTermsWrapper)
            val list = shown(main, "terms_fragment").requireView().findViewById<RecyclerView>(R.id.termsList)
            // The first title appearing means the server's list has been bound.
            runUntil { texts(list).contains("Termos de uso") }
            // The campaign terms are gathered in one row at the end.
            assertEquals(
                listOf("Termos de uso", "Termo de relacionamento", "Privacidade de dados (LGPD)", "Investimento automático",
                    main.getString(R.string.term_adapter_campaign_title)),
                texts(list).filter { it.isNotEmpty() }
            )
            // Row 0 holds the first term, which the detail screen must show.
            Screens.tap(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.termWrapper))
            val term = next(main, TermDetailActivity::class.java)
            // Screens.showPage returns the loaded page's text, so the term's opening words prove
            // the right term was opened.
            assertTrue(Screens.showPage(term, R.id.webView).contains("Ao usar o aplicativo"))
        }
    }

    @Test
    fun helpAnswersQuestionsAndTakesAMessageToSupport() {
        Backend().use { backend ->
            val main = logIn("529.982.247-25", "rci2026")
            Screens.menu(main, R.id.llNeedHelpWrapper)
            Screens.tap(shown(main, "need_help_fragment").requireView().findViewById<View>(R.id.primaryButton))
            val faq = shown(main, "faq_fragment").requireView()
            val list = faq.findViewById<RecyclerView>(R.id.recyclerView)
            // A known question appearing means the FAQ has loaded before the search starts.
            runUntil { texts(list).contains("Como abro minha conta?") }
            Screens.type(faq.findViewById<EditText>(R.id.searchInput), "resgatar")
            // The search filters the list, so the wait ends once an unrelated question is gone.
            runUntil { !texts(list).contains("Como abro minha conta?") }
            // What remains starts with the category header and then the one matching question.
            assertEquals(listOf("Investimentos", "Quando posso resgatar?"), texts(list).take(2))

            main.onBackPressed()
            Screens.tap(shown(main, "need_help_fragment").requireView().findViewById<View>(R.id.secondaryButton))
            Screens.tap(shown(main, "contact_fragment").requireView().findViewById<View>(R.id.emailLayout))
            val email = next(main, SendEmailActivity::class.java)
            // Sending with an empty message shows the error dialog, which is dismissed so the
            // second try can show its own result.
            Screens.tap(email.findViewById<View>(R.id.btSend))
            runUntil { Screens.dialog(email, "email_error_dialog") != null }
            Screens.dialog(email, "email_error_dialog")!!.dismiss()
            Screens.type(email.findViewById<EditText>(R.id.etMessage), "Quero saber do informe de rendimentos.")
            Screens.tap(email.findViewById<View>(R.id.btSend))
            runUntil { Screens.dialog(email, "email_success_dialog") != null }
            // Exactly one message reaches support, carrying the customer's CPF digits, e-mail and
            // typed text; the empty try is not logged.
            assertEquals(
                listOf("e-mail to support from 52998224725 <maria.souza@example.com>: Quero saber do informe de rendimentos."),
                backend.log.filter { it.startsWith("e-mail to support") }
            )
        }
    }

    @Test
    fun theReferralLinkIsSharedWithTheCustomersCode() {
        Backend().use {
            val main = logIn("529.982.247-25", "rci2026")
            Screens.menu(main, R.id.llShareUrlUserWrapper)
            val share = shown(main, "SHARE_USER_LINK_FRAGMENT").requireView()
            // The customer's referral code appearing means the server's answer is on screen.
            runUntil { texts(share).contains("100234") }
            Screens.tap(share.findViewById<View>(R.id.share_user_link_fab))
            // The share button starts a chooser; the wait ends when an activity has been started.
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            val chooser = shadowOf(main).nextStartedActivity
            // The chooser carries the actual share intent in EXTRA_INTENT, and its text is the
            // formatted message with the customer's link.
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(main.getString(R.string.share_user_code_message, "https://bank.example/indica?codigo=100234"), shared.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun aLinkThatOpenedTheAppOpensItsScreenAfterLogin() {
        Backend().use {
            // The launch intent carries this deep link, and after login the app shows the terms
            // rather than home.
            val main = Screens.logIn("529.982.247-25", "rci2026", data = Uri.parse("rciinvestidor://terms"))
            shown(main, "terms_fragment")
        }
    }

    /** On this device's fifth login the rating dialog opens; the user answers it with [button]. */
    private fun answerRatingAtTheFifthLogin(button: Int): FragmentActivity {
        // This device has logged in four times before.
        RuntimeEnvironment.getApplication().getSharedPreferences("global_settings_prefs", 0).edit().putInt("pref_auth_count", 4).commit()
        // The stored count of four was committed synchronously before this login, which brings it
        // to five.
        val main = logIn("529.982.247-25", "rci2026")
        var rating: DialogFragment? = null
        // The rating dialog appears after the login settles, so it is polled and kept for the tap.
        runUntil { rating = Screens.dialog(main, "evaluate_app_dialog_main_activity"); rating != null }
        Screens.tap(rating!!.requireView().findViewById<View>(button))
        return main
    }

    @Test
    fun theFifthLoginAsksForARatingThatOpensTheStore() {
        Backend().use {
            val main = answerRatingAtTheFifthLogin(R.id.rateButton)
            // The rate button starts an activity whose data is the store page for this package.
            assertEquals("market://details?id=com.allato.rci.rciinvestidor", shadowOf(main).nextStartedActivity.data.toString())
            idle()
            // After idle the dialog has been dismissed.
            assertNull(Screens.dialog(main, "evaluate_app_dialog_main_activity"))
        }
    }

    @Test
    fun notNowClosesTheRatingForTheSession() {
        Backend().use {
            val main = answerRatingAtTheFifthLogin(R.id.laterButton)
            // idle lets the dismissal finish before the dialog is looked up.
            idle()
            assertNull(Screens.dialog(main, "evaluate_app_dialog_main_activity"))
        }
    }
}
