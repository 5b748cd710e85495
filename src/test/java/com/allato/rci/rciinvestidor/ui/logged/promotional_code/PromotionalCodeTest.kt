/*
 * Exercises the promotional-code screens under Robolectric against a Backend server. promoCodes()
 * logs in, waits for the campaigns menu item and then for the register card, and returns the
 * activity and the screen; register() types a code and taps register. The tests follow the
 * term-acceptance activity that comes before a code is registered or shared, the referral
 * progression, the program's pages, a customer with a promotion, and codes refused on the device
 * or by the server. Each result is checked on screen and then through the server's API.
 */
package com.allato.rci.rciinvestidor.ui.logged.promotional_code

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.LoginRequest
import app.core.Screens
import app.core.Screens.runUntil
import app.core.Screens.idle
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import com.allato.rci.rciinvestidor.ui.logged.promotion.PromotionActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.know_more.PromotionalCodeKnowMoreActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.share.SharePromotionalCodeActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.PromotionalCodeTermActivity
import com.allato.rci.rciinvestidor.ui.logged.promotional_code.term.AcceptPromotionalCodeTermActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * Maria Souza's promotional codes: the bank issues BEMVINDO10 and AMIGOS2026; a code is registered once
 * the program's term is accepted.
 */
@RunWith(AppRunner::class)
class PromotionalCodeTest {

    /** The promotional-code screen from the menu's campaigns item, once it lets a code in. */
    private fun promoCodes(): Pair<FragmentActivity, View> {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        shown(main, "home_fragment")
        val campaigns = main.findViewById<View>(R.id.llCampaignsWrapper)
        // The campaigns item is not visible at first, so the test waits for it before the menu
        // tap.
        runUntil { campaigns.visibility == View.VISIBLE }
        Screens.menu(main, R.id.llCampaignsWrapper)
        val screen = shown(main, "promotional_code_fragment").requireView()
        // The register card appears only once the screen has loaded.
        runUntil { screen.findViewById<View>(R.id.cardRegisterCode).visibility == View.VISIBLE }
        return main to screen
    }

    private fun register(screen: View, code: String) {
        Screens.type(screen.findViewById<EditText>(R.id.etPromotionalCode), code)
        Screens.tap(screen.findViewById<View>(R.id.btRegisterPromotionalCode))
    }

    @Test
    fun aCodeIsRegisteredOnceTheProgramsTermIsAccepted() {
        Backend().use {
            val (main, screen) = promoCodes()
            register(screen, "BEMVINDO10")
            // The server asks for the program's term first.
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            // The cast lets the test call onOverScroll on the activity directly.
            val term = Screens.next(main, AcceptPromotionalCodeTermActivity::class.java) as AcceptPromotionalCodeTermActivity
            assertTrue(Screens.showPage(term, R.id.wvTerm).contains("Códigos promocionais"))
            // Accepting waits until the user has reached the end of the term.
            term.onOverScroll()
            Screens.tap(term.findViewById<View>(R.id.btAccept))
            runUntil { term.isFinishing }
            // The term's result goes back to the main activity, which then finishes registering
            // the code.
            Screens.returnResult(term, main)
            // The server's dashboard shows the registered code as the active coupon.
            runUntil { Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().activeCoupon != null }
            assertEquals("BEMVINDO10", Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().activeCoupon!!.code)
        }
    }

    @Test
    fun theCustomersOwnCodeIsSharedOnceTheProgramsTermIsAccepted() {
        Backend().use {
            val (main, screen) = promoCodes()
            // Generating the customer's own code opens a share activity, which in turn starts the
            // term acceptance.
            Screens.tap(screen.findViewById<View>(R.id.btGenerateMyPromotionalCodes))
            val share = Screens.next(main, SharePromotionalCodeActivity::class.java)
            runUntil { shadowOf(share).peekNextStartedActivity() != null }
            val term = Screens.next(share, AcceptPromotionalCodeTermActivity::class.java) as AcceptPromotionalCodeTermActivity
            Screens.showPage(term, R.id.wvTerm)
            term.onOverScroll()
            Screens.tap(term.findViewById<View>(R.id.btAccept))
            runUntil { term.isFinishing }
            // The result returns to the share activity, which then shows the customer's code.
            Screens.returnResult(term, share)
            val code = share.findViewById<TextView>(R.id.code)
            runUntil { code.text.isNotEmpty() }
            assertEquals("MARIA2026", code.text.toString())
            Screens.tap(share.findViewById<View>(R.id.btSharePromotionalCode))
            // Sharing starts a chooser whose EXTRA_INTENT carries the text to send. The
            // two-argument getParcelableExtra is the API 33 form.
            val chooser = shadowOf(share).nextStartedActivity
            val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("MARIA2026"))
        }
    }

    @Test
    fun aFriendWhoActivatesTheCustomersCodeShowsInTheProgression() {
        Backend().use {
            // Helena, on her own phone, activates Maria's code.
            val helena = Screens.api().login(null, LoginRequest("98765432029", "helena2026")).blockingGet().sessionToken
            Screens.api().activateCoupon("Bearer $helena", "MARIA2026").blockingAwait()
            val (main, screen) = promoCodes()
            Screens.tap(screen.findViewById<View>(R.id.cardProgressionProgram))
            val progression = shown(main, "PROMOTIONAL_CODE_ADM_FRAGMENT").requireView()
            val active = progression.findViewById<TextView>(R.id.activeCodesText)
            // Once the progression has loaded, it shows one active code and a bonus of R$ 20,00.
            runUntil { active.text.toString() == "1" }
            assertEquals("1", active.text.toString())
            assertEquals("R$ 20,00", progression.findViewById<TextView>(R.id.totalBonusText).text.toString())
            // One activation of the program's five: the bar reaches 20%.
            val bar = progression.findViewById<ProgressBar>(R.id.progressBar)
            runUntil { bar.progress == 20 }
            assertEquals(20, bar.progress)
            // Its back button returns to the code screen.
            Screens.tap(progression.findViewById<View>(R.id.backButton))
            assertTrue(shown(main, "promotional_code_fragment").isResumed)
        }
    }

    @Test
    fun theProgramsRulesAndItsPresentationOpenFromTheCodeScreen() {
        Backend().use {
            val (main, screen) = promoCodes()
            Screens.tap(screen.findViewById<View>(R.id.btCardProgramRules))
            // The rules open in their own activity's web view, and the know-more button on the
            // same screen opens another activity.
            val rules = Screens.next(main, PromotionalCodeTermActivity::class.java)
            assertTrue(Screens.showPage(rules, R.id.webView).contains("Códigos promocionais"))
            Screens.tap(screen.findViewById<View>(R.id.btCardKnowMore))
            Screens.next(main, PromotionalCodeKnowMoreActivity::class.java)
        }
    }

    @Test
    fun aCustomerWithAPromotionChoosesItAmongTheCampaignsAndSeesItsProducts() {
        Backend().use {
            // A customer with a promotion sees the campaigns fragment instead of the
            // promotional-code screen, and both the promotion and the code entry are offered.
            val main = Screens.logIn("987.654.320-29", "helena2026")
            shown(main, "home_fragment")
            val menuItem = main.findViewById<View>(R.id.llCampaignsWrapper)
            runUntil { menuItem.visibility == View.VISIBLE }
            Screens.menu(main, R.id.llCampaignsWrapper)
            val campaigns = shown(main, "campaigns_fragment").requireView()
            val promotion = campaigns.findViewById<View>(R.id.llPromotionWrapper)
            runUntil { promotion.visibility == View.VISIBLE }
            assertEquals("CDB Escalonado em dobro", campaigns.findViewById<TextView>(R.id.tvPromotionName).text.toString())
            assertEquals(View.VISIBLE, campaigns.findViewById<View>(R.id.llPromoCodeWrapper).visibility)
            Screens.tap(promotion)
            val page = Screens.next(main, PromotionActivity::class.java)
            val products = page.findViewById<RecyclerView>(R.id.recyclerView)
            runUntil { (products.adapter?.itemCount ?: 0) > 0 }
            val row = Screens.row(products, 0)
            // The product row lists its labels and values in this order.
            assertEquals(listOf("Com liquidez diária", "Prazo", "3 anos", "Rentabilidade", "até 120% CDI", "IR", "Tabela regressiva"), texts(row))
            // Choosing the product opens its investment.
            Screens.tap(row.findViewById<View>(R.id.cardWrapper))
            runUntil { shadowOf(page).peekNextStartedActivity() != null }
            Screens.next(page, InvestmentActivity::class.java)
        }
    }

    @Test
    fun aShortOrUnknownCodeIsRefused() {
        Backend().use {
            val (main, screen) = promoCodes()
            // A three-letter code is refused on the device with the minimum-length error, before
            // any request is made.
            register(screen, "ABC")
            assertEquals(main.getString(R.string.promotional_code_min_length),
                screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.tyPromotionalCode).error)
            // An unknown code passes the length check but is refused by the server, which shows a
            // dialog. Whichever dialog fragment is showing is taken.
            register(screen, "NAOEXISTE")
            idle()
            var dialog: DialogFragment? = null
            runUntil { dialog = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull { it.dialog?.isShowing == true }; dialog != null }
            assertTrue(texts(dialog!!.dialog!!.window!!.decorView).contains("Código promocional inválido."))
            // No coupon was activated.
            assertNull(Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().activeCoupon)
        }
    }
}
