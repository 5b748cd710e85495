/*
 * Drives the redeem flow under Robolectric against a Backend instance, and each test inspects that
 * Backend's request log. The private redeem helper logs in, waits for the home balance, opens the
 * redeem list and its first investment, types an amount and confirms. It returns the main activity
 * and the redeem activity so that a test can pass the result back. chooseReason builds on redeem
 * with a large amount and stops on the reason screen. Each test wraps its steps in Backend().use,
 * so the Backend is closed when the block ends.
 */
package com.allato.rci.rciinvestidor.ui.logged.redeem

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.idle
import app.core.Screens.runUntil
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.redeem.reason.RedemptionReasonActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Redeeming from the menu: the investments that can be redeemed, the simulation the stand-in makes, the
 * redemption it records, and the reason it asks for a large one.
 */
@RunWith(AppRunner::class)
class RedeemTest {

    /** Logs in, opens the redeem list and the first investment in it, and asks to redeem [value]. */
    private fun redeem(cpf: String, password: String, value: String): Pair<FragmentActivity, FragmentActivity> {
        val main = Screens.logIn(cpf, password)
        val home = shown(main, "home_fragment").requireView()
        // Waits until the home screen shows an amount starting with R$, so the dashboard has
        // loaded before the menu is used; idle then drains the remaining looper work.
        runUntil { texts(home).any { it.startsWith("R$") } }
        idle()
        Screens.menu(main, R.id.llRedeemWrapper)
        val list = shown(main, "redeem_fragment").requireView().findViewById<RecyclerView>(R.id.recycler)
        Screens.tap(Screens.row(list, 1).findViewById<View>(R.id.cardRoot))
        // Tapping a card only queues the start of the redeem activity, so the wait ends once one
        // is pending and Screens.next is asked for it only after that.
        runUntil { shadowOf(main).peekNextStartedActivity() != null }
        val redeem = Screens.next(main, RedeemInvestmentActivity::class.java)
        val detail = shown(redeem, "redeem_investment_detail_fragment").requireView()
        Screens.type(detail.findViewById<EditText>(R.id.etRedeemValue), value)
        Screens.tap(detail.findViewById<View>(R.id.btnConfirm))
        // Both activities are returned because the caller must hand the redeem result back to main
        // itself.
        return main to redeem
    }

    @Test
    fun partOfAnInvestmentIsRedeemedAndTheBalanceShowsIt() {
        Backend().use { backend ->
            val (main, redeem) = redeem("529.982.247-25", "rci2026", "1000,00")
            val confirmation = shown(redeem, "redeem_investment_confirmation_fragment").requireView()
            assertTrue(texts(confirmation).containsAll(listOf("CDB RCI 110% CDI", "R$ 1.000,00", "R$ 1.020,90", "R$ 20,90")))
            Screens.tap(confirmation.findViewById<View>(R.id.btnConfirm))
            runUntil { redeem.isFinishing }
            // The log line shows the typed 1000,00 as 1000.00 and the login's document number with
            // its dots and dash removed.
            assertTrue(backend.log.contains("redemption 1001 of 1000.00 by 52998224725 from CDB-000101"))
            Screens.returnResult(redeem, main)
            val dashboard = Screens.api().getInvestmentDashboard(Screens.session()).blockingGet()
            // Read straight from the API, not the screen: 3500.00 is the 2500.00 this login starts
            // with in the transfer tests plus the 1000.00 redeemed.
            assertEquals(BigDecimal("3500.00"), dashboard.balanceInAccount)
            // Its voucher: the amount, when the investment was made and the applied part redeemed.
            Screens.menu(main, R.id.llMyVouchersWrapper)
            val vouchers = shown(main, "vouchers_fragment").requireView()
            runUntil { texts(vouchers).contains("CDB RCI 110% CDI") }
            assertTrue(texts(vouchers).containsAll(listOf("R$ 1.000,00", "2026-01-05", "2026-12-16", "R$ 916,42")))
        }
    }

    @Test
    fun anEmptyAmountOrOneOverWhatIsAvailableIsRefused() {
        Backend().use { backend ->
            val (_, redeem) = redeem("529.982.247-25", "rci2026", "6000,00")
            // Looked up by tag on the redeem activity, because the refused amount leaves the
            // detail fragment where it was.
            val detail = redeem.supportFragmentManager.findFragmentByTag("redeem_investment_detail_fragment")!!.requireView()
            assertEquals(redeem.getString(R.string.err_insert_valid_value_to_redeem), detail.findViewById<TextInputLayout>(R.id.tilRedeemValue).error)
            // With no amount the button is disabled.
            Screens.type(detail.findViewById<EditText>(R.id.etRedeemValue), "")
            assertFalse(detail.findViewById<View>(R.id.btnConfirm).isEnabled)
            // No simulate request was logged, so both refusals happen in the app before any call
            // is made.
            assertFalse(backend.log.any { it.contains("/redeem/simulate") })
        }
    }

    /** Confirms a large redemption and picks a reason on the screen that then asks for it. */
    private fun chooseReason(): FragmentActivity {
        val (_, redeem) = redeem("987.654.320-29", "helena2026", "25000,00")
        Screens.tap(shown(redeem, "redeem_investment_confirmation_fragment").requireView().findViewById<View>(R.id.btnConfirm))
        runUntil { shadowOf(redeem).peekNextStartedActivity() != null }
        val reason = Screens.next(redeem, RedemptionReasonActivity::class.java)
        var choice: RadioButton? = null
        // choice is assigned inside the polled lambda; the cast yields null until a view with that
        // text exists, and the loop keeps retrying until then.
        runUntil { choice = Screens.viewWithText(reason.window.decorView, "Vou usar em uma compra") as RadioButton?; choice != null }
        Screens.tap(choice!!)
        return reason
    }

    @Test
    fun aLargeRedemptionAsksForItsReason() {
        Backend().use { backend ->
            val reason = chooseReason()
            Screens.tap(reason.findViewById<View>(R.id.submitButton))
            runUntil { reason.isFinishing }
            assertTrue(backend.log.contains("redemption 1001 reason from 98765432029: Vou usar em uma compra"))
        }
    }

    @Test
    fun aReasonThatCannotBeSentIsToldAndTheScreenStays() {
        Backend().use { backend ->
            val reason = chooseReason()
            // Closing the Backend before submitting makes the reason request fail; use still
            // closes it when the block ends.
            backend.close()
            Screens.tap(reason.findViewById<View>(R.id.submitButton))
            assertEquals(reason.getString(R.string.err_connectivity), Screens.refusal(reason))
            assertFalse(reason.isFinishing)
        }
    }
}
