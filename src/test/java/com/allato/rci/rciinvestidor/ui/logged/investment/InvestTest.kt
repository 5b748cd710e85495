/*
 * Drives the invest flow under Robolectric against a Backend server. logIn() waits until the home
 * screen shows an amount, and product() goes from the menu's invest item, through the card of a
 * product kind, into InvestmentActivity and opens one product's detail. Each test continues from
 * there and checks the screens first, then the server through its request log or its API.
 */
package com.allato.rci.rciinvestidor.ui.logged.investment

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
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
import com.allato.rci.rciinvestidor.ui.auto_investment.AutoInvestmentActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.math.BigDecimal

/**
 * Investing as Maria Souza does it from the menu: a product of the kind chosen, an amount within the
 * product's minimum and her balance, the goal she puts it in, and the confirmation the stand-in records.
 */
@RunWith(AppRunner::class)
class InvestTest {

    private fun logIn(): FragmentActivity {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        val home = shown(main, "home_fragment").requireView()
        // A text starting with R$ means the home screen has loaded its amounts, which later checks
        // compare against.
        runUntil { texts(home).any { it.startsWith("R$") } }
        idle()
        return main
    }

    /** From the menu's invest item to the detail of the product at [position] of the kind on [card]. */
    private fun product(main: FragmentActivity, card: Int, position: Int): FragmentActivity {
        Screens.menu(main, R.id.llInvestWrapper)
        val kind = shown(main, "available_products_fragment").requireView().findViewById<View>(card)
        // The cards of the kinds on offer turn active once the products have come.
        runUntil { kind.isEnabled && kind.alpha == 1f }
        // Tapping the kind starts another activity, so the test waits for its intent before going
        // on.
        Screens.tap(kind)
        runUntil { shadowOf(main).peekNextStartedActivity() != null }
        val invest = Screens.next(main, InvestmentActivity::class.java)
        val list = shown(invest, "investment_product_types").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The product's card opens the detail fragment inside the same activity.
        Screens.tap(Screens.row(list, position).findViewById<View>(R.id.cardWrapper))
        shown(invest, "investment_detail_fragment")
        return invest
    }

    @Test
    fun anAmountIsInvestedAndTheBalanceAndWalletShowIt() {
        Backend().use { backend ->
            val main = logIn()
            val invest = product(main, R.id.cardFirst, 1)
            // The amount is typed the pt-BR way, with a comma before the cents.
            Screens.type(invest.findViewById<EditText>(R.id.etInvestmentValue), "1000,00")
            Screens.tap(invest.findViewById<View>(R.id.btCheckData))
            val confirmation = shown(invest, "investment_confirmation_fragment").requireView()
            // The confirmation repeats the product, the amount formatted as R$ 1.000,00, and the
            // rate.
            assertTrue(texts(confirmation).containsAll(listOf("CDB com liquidez diária", "R$ 1.000,00", "100% CDI")))
            // She puts it in her goal: the selector lists "Sem classificação" first, then her trip.
            Screens.tap(confirmation.findViewById<View>(R.id.goalContainer))
            var selector: DialogFragment? = null
            // The selector is looked up by tag on each pass until its view exists, since its view
            // exists only once it has been shown.
            runUntil { selector = Screens.dialog(invest, "goal_selector_dialog"); selector?.view != null }
            val goals = selector!!.requireView().findViewById<RecyclerView>(R.id.lvListItems)
            Screens.tap(Screens.row(goals, 1).findViewById<View>(R.id.wrapper))
            runUntil { texts(confirmation).contains("Viagem à Europa") }
            assertTrue(texts(confirmation).containsAll(listOf("Viagem à Europa", "Alterar objetivo")))
            Screens.tap(confirmation.findViewById<View>(R.id.confirmButton))
            var success: DialogFragment? = null
            runUntil { success = Screens.dialog(invest, "investment_success_dialog"); success?.dialog != null }
            // The success dialog is an AlertDialog, and its positive button closes the investment
            // activity.
            Screens.tap((success!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
            runUntil { invest.isFinishing }
            assertTrue(invest.isFinishing)
            // The investment activity's result is handed back to the main activity, which returns
            // to home.
            Screens.returnResult(invest, main)

            // The server's log line gives the new investment's stock number. There the amount is
            // written with a dot, as 1000.00, and the customer appears as the login's digits only.
            val stockNumber = backend.log.firstNotNullOfOrNull {
                Regex("investment (\\S+) of 1000.00 by 52998224725 in CDB RCI Liquidez Diária").matchEntire(it)?.groupValues?.get(1)
            }
            assertTrue(stockNumber != null)
            val home = shown(main, "home_fragment").requireView()
            // The home screen shows the new balance, R$ 1.500,00.
            runUntil { texts(home).contains("R$ 1.500,00") }
            val dashboard = Screens.api().getInvestmentDashboard(Screens.session()).blockingGet()
            assertEquals(BigDecimal("1500.00"), dashboard.balanceInAccount)
            // The customer now has three investments, and the new one, found by its stock number,
            // is in the goal picked on the confirmation screen.
            assertEquals(3, dashboard.investments!!.size)
            assertEquals("Viagem à Europa", dashboard.investments!!.single { it.stockNumber == stockNumber }.goal?.title)
        }
    }

    @Test
    fun anAmountUnderTheMinimumOrOverTheBalanceIsRefused() {
        Backend().use { backend ->
            val invest = product(logIn(), R.id.cardFirst, 1)
            val value = invest.findViewById<EditText>(R.id.etInvestmentValue)
            val layout = invest.findViewById<TextInputLayout>(R.id.tyInvestmentValue)
            // With no amount the button is disabled.
            Screens.type(value, "")
            // With the field empty the check button is disabled, so the empty case is checked
            // through the button's state rather than by a tap.
            assertFalse(invest.findViewById<View>(R.id.btCheckData).isEnabled)
            for ((amount, error) in listOf(
                "50,00" to R.string.err_min_investment_value,
                "3000,00" to R.string.err_value_bigger_than_balance
            )) {
                // 50,00 is below the product's minimum and 3000,00 is above the balance. Each tap
                // sets the matching error on the layout.
                Screens.type(value, amount)
                Screens.tap(invest.findViewById<View>(R.id.btCheckData))
                assertEquals(invest.getString(error), layout.error)
            }
            // Neither refused amount led to an investment request on the server.
            assertFalse(backend.log.any { it.startsWith("POST /investor-app-v5/investment ") })
        }
    }

    @Test
    fun aStaggeredProductShowsItsRatesByPeriod() {
        Backend().use {
            // Product 2 of the first kind is staggered: its rate depends on how long the money
            // stays invested.
            val invest = product(logIn(), R.id.cardFirst, 2)
            Screens.tap(invest.findViewById<View>(R.id.btStaggeredProfitabilityInfo))
            val detail = invest.supportFragmentManager.findFragmentByTag("investment_detail_fragment")!!
            var rates: DialogFragment? = null
            // The rates dialog belongs to the detail fragment, so it is found in that fragment's
            // child manager, not the activity's.
            runUntil { rates = detail.childFragmentManager.findFragmentByTag("staggered_info_dialog_investments") as DialogFragment?; rates?.view != null }
            // Waiting for the last tier's rate means the whole table has loaded before the other
            // tiers are checked.
            runUntil { texts(rates!!.requireView()).contains("120% CDI") }
            assertTrue(texts(rates!!.requireView()).containsAll(listOf("Até 12 meses", "105% CDI", "Acima de 12 até 24 meses", "115% CDI", "Acima de 24 até 36 meses")))
        }
    }

    @Test
    fun theAutomaticInvestmentTermIsReadAndAcceptedFromTheProfile() {
        Backend().use { backend ->
            val main = logIn()
            // The automatic investment term is reached from the profile, not from the invest flow.
            Screens.menu(main, R.id.userData)
            Screens.tap(shown(main, "profile_fragment").requireView().findViewById<View>(R.id.acceptTermsButton))
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            val term = Screens.next(main, AutoInvestmentActivity::class.java)
            assertTrue(Screens.showPage(term, R.id.webView).contains("Investimento automático"))
            // The accept button starts out disabled, so the test waits until it is enabled.
            runUntil { term.findViewById<View>(R.id.acceptButton).isEnabled }
            Screens.tap(term.findViewById<View>(R.id.acceptButton))
            runUntil { term.isFinishing }
            // The server log records the customer's answer as true.
            assertTrue(backend.log.contains("term auto-investment answered by 52998224725: true"))
        }
    }
}
