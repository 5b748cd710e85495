package com.allato.rci.rciinvestidor.ui.logged.easy_car

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.idle
import app.core.Screens.runUntil
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.easy_car.administration.EasyCarUserProgramAdministrationViewModel
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.math.BigDecimal

/**
 * The Easy Car program from the menu: Lucas Rocha has none yet and sets one up; Beatriz Nunes saves
 * for a Kwid Zen over 24 months, with three parcels of R$ 600,00 paid, the next due in January; Rita
 * Gomes has paid all twelve parcels of hers.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "+pt-rBR")
class EasyCarTest {

    /** The Easy Car screen that the menu's item opens after the login of [cpf]. */
    private fun easyCar(cpf: String, password: String): FragmentActivity {
        val main = Screens.logIn(cpf, password)
        shown(main, "home_fragment")
        val item = main.findViewById<View>(R.id.llEasyCarWrapper)
        runUntil { item.visibility == View.VISIBLE }
        Screens.menu(main, R.id.llEasyCarWrapper)
        runUntil { shadowOf(main).peekNextStartedActivity() != null }
        return Screens.next(main, EasyCarActivity::class.java)
    }

    /** Lucas's choices up to the dealership code: Renault, Kwid, Zen 1.0, 24 months; answers its screen. */
    private fun upToDealershipCode(car: FragmentActivity): View {
        shown(car, "DEFINE_BRAND_PROGRAM_FRAGMENT")
        // The program is explained first, one page at a time, above the close button.
        val knowMore = shown(car, "easy_car_know_more_fragment").requireView()
        val page = knowMore.findViewById<ViewGroup>(R.id.viewPager).getChildAt(0)
        assertTrue(page.isShown && page.height > 0)
        Screens.tap(knowMore.findViewById<View>(R.id.closeButton))
        Screens.tap(car.findViewById<View>(R.id.nextButton))
        val models = shown(car, EasyCarActivity.SELECT_CAR_MODEL_FRAGMENT_TAG).requireView().findViewById<RecyclerView>(R.id.vehiclesList)
        assertEquals("Kwid", Screens.row(models, 1).findViewById<TextView>(R.id.carName).text.toString())
        assertEquals(2, models.adapter!!.itemCount - 1)
        Screens.tap(Screens.row(models, 1).findViewById<View>(R.id.card))
        val versions = shown(car, "define_vehicle_version_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("Zen 1.0", Screens.row(versions, 1).findViewById<TextView>(R.id.vehicleVersionName).text.toString())
        Screens.tap(Screens.row(versions, 1).findViewById<View>(R.id.card))
        val deadline = shown(car, "easy_car_define_deadline_fragment").requireView()
        runUntil { deadline.findViewById<View>(24) != null }
        Screens.tap(deadline.findViewById<View>(24))
        idle()
        assertEquals("R$ 600,00", deadline.findViewById<TextView>(R.id.amountView).text.toString())
        Screens.tap(deadline.findViewById<View>(R.id.confirmButton))
        val gifts = shown(car, "gift_path_fragment").requireView()
        val list = gifts.findViewById<RecyclerView>(R.id.giftList)
        runUntil { (list.adapter?.itemCount ?: 0) > 1 }
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(texts(Screens.row(list, 3)).contains("Película nos vidros"))
        Screens.tap(gifts.findViewById<View>(R.id.actionButton))
        return shown(car, "easy_car_confirmation_sms_fragment").requireView()
    }

    @Test
    fun aProgramIsDefinedFromTheBrandToTheTermAndThenAdministered() {
        Backend().use { backend ->
            val car = easyCar("314.159.265-90", "lucas2026")
            val code = upToDealershipCode(car)
            assertEquals("Kwid Zen 1.0", code.findViewById<TextView>(R.id.vehicleNameText).text.toString())
            Screens.type(code.findViewById<EditText>(R.id.codeInput), "RN1234")
            Screens.tap(code.findViewById<View>(R.id.confirmButton))
            Screens.tap(shown(car, "program_rules_fragment").requireView().findViewById<View>(R.id.actionView))
            val term = shown(car, "easy_car_term fragment").requireView()
            assertTrue(Screens.showPage(car, R.id.webView).contains("Regulamento do Easy Car"))
            val accept = term.findViewById<View>(R.id.confirmButton)
            runUntil { accept.isEnabled }
            Screens.tap(accept)
            val administration = shown(car, "easy_car_program_administration_fragment").requireView()
            assertTrue(backend.log.contains("easy car program for 31415926590: version 11, 24 months, dealer RN1234"))
            runUntil { administration.findViewById<TextView>(R.id.carNameText).text.toString() == "Kwid" }
            assertEquals("0%", administration.findViewById<TextView>(R.id.percentageText).text.toString())
            assertEquals("IN_PROGRESS", Screens.api().isActiveProgramCarEasy(Screens.session()).blockingGet().status)
        }
    }

    @Test
    fun theMonthsParcelIsPaidFromTheBalance() {
        Backend().use { backend ->
            val car = easyCar("271.828.182-05", "bia2026")
            val administration = shown(car, "easy_car_program_administration_fragment").requireView()
            runUntil { texts(administration).contains(car.getString(R.string.easy_car_program_status_view_payments)) }
            assertTrue(texts(administration).contains("12%"))
            val parcels = administration.findViewById<RecyclerView>(R.id.rvMonthInvestment)
            val due = Screens.row(parcels, 3)
            assertEquals(listOf("4 parcelas", "R$ 0,00", "de R$ 600,00", "01/2027"), texts(due))
            Screens.tap(due.findViewById<View>(R.id.investmentWrapper))
            val payment = shown(car, "monthly_investment_fragment").requireView()
            runUntil { payment.findViewById<TextView>(R.id.title).text.isNotEmpty() }
            assertEquals("2.000,00", payment.findViewById<TextView>(R.id.tvAccountBalance).text.toString())
            Screens.tap(payment.findViewById<View>(R.id.swInvestAll))
            assertEquals("600,00", payment.findViewById<EditText>(R.id.etInvestmentValue).text.toString())
            Screens.tap(payment.findViewById<View>(R.id.btInvest))
            runUntil { backend.log.any { it.startsWith("easy car payment") } }
            assertTrue(backend.log.contains("easy car payment of 600.00 by 27182818205 to parcel 4"))
            val api = Screens.api()
            assertEquals(BigDecimal("1400.00"), api.getInvestmentDashboard(Screens.session()).blockingGet().balanceInAccount)
            assertEquals(16, api.getDashboard(Screens.session()).blockingGet().percentage)
        }
    }

    @Test
    fun redeemingEndsTheProgramAndReturnsItsValue() {
        Backend().use { backend ->
            val car = easyCar("271.828.182-05", "bia2026")
            val administration = shown(car, "easy_car_program_administration_fragment").requireView()
            runUntil { texts(administration).contains("12%") }
            Screens.tap(administration.findViewById<View>(R.id.contentView))
            // The sheet takes its taps once it has settled on the screen.
            val redeem = shown(car, "easy_car_redeem_alert_dialog_fragment").requireView().findViewById<View>(R.id.confirmButton)
            runUntil { redeem.hasOnClickListeners() }
            Screens.tap(redeem)
            val confirmation = shown(car, "easy_car_redeem_program_confirmation_fragment").requireView()
            val simulation = Screens.api().getRedeemCar(Screens.session()).blockingGet()
            runUntil { confirmation.findViewById<TextView>(R.id.tvGrossBalance).text.isNotEmpty() }
            assertEquals("R$ 1.800,00", confirmation.findViewById<TextView>(R.id.tvInvestedValue).text.toString())
            assertEquals(app.core.CurrencyFormatter.formatCurrency(simulation.grossValue),
                confirmation.findViewById<TextView>(R.id.tvGrossBalance).text.toString())
            assertEquals("20/10/2028", confirmation.findViewById<TextView>(R.id.tvDueDate).text.toString())
            Screens.tap(confirmation.findViewById<View>(R.id.btConfirm))
            runUntil { backend.log.any { it.contains("redeemed") } }
            assertTrue(backend.log.contains("easy car program of 27182818205 redeemed: ${simulation.netValue} back to the balance"))
            val api = Screens.api()
            assertEquals("NONE", api.isActiveProgramCarEasy(Screens.session()).blockingGet().status)
            assertEquals(BigDecimal("2000.00") + simulation.netValue,
                api.getInvestmentDashboard(Screens.session()).blockingGet().balanceInAccount)
        }
    }

    @Test
    fun aCompletedProgramEndsWithTheCustomersCodeAndLeadsToTheInvestments() {
        Backend().use {
            val car = easyCar("161.803.398-05", "rita2026")
            val administration = shown(car, "easy_car_program_administration_fragment").requireView()
            shown(car, "easy_car_investment_success_fragment")
            runUntil { administration.findViewById<View>(R.id.finishedView).visibility == View.VISIBLE }
            assertTrue(texts(administration).contains("100%"))
            Screens.tap(administration.findViewById<View>(R.id.btContinue))
            val conclusion = shown(car, "program_setup_conclusion_fragment").requireView()
            assertEquals("101010", conclusion.findViewById<TextView>(R.id.codeTextView).text.toString())
            Screens.tap(conclusion.findViewById<View>(R.id.confirmButton))
            assertEquals(EasyCarActivity.REQUEST_CODE_COMPARE_CAR, shadowOf(car).resultCode)
            assertTrue(car.isFinishing)
        }
    }

    @Test
    fun aDashboardThatCannotBeLoadedIsToldAndItsLoadingEnds() {
        Backend().use { backend ->
            val main = Screens.logIn("271.828.182-05", "bia2026")
            val administration = ViewModelProvider(main)[EasyCarUserProgramAdministrationViewModel::class.java]
            backend.close()
            administration.refreshIfNeeded()
            assertTrue(administration.getCurrentState().loading)
            runUntil { administration.getCurrentState().error != null }
            assertFalse(administration.getCurrentState().loading)
        }
    }

    @Test
    fun theFaqAndTheContactsOpenFromTheProgram() {
        Backend().use {
            val car = easyCar("271.828.182-05", "bia2026")
            val administration = shown(car, "easy_car_program_administration_fragment").requireView()
            Screens.tap(administration.findViewById<View>(R.id.tvHelp))
            val faq = shown(car, "easy_car_").requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val row = Screens.row(faq, 1)
            assertEquals("Posso resgatar antes do prazo?", row.findViewById<TextView>(R.id.tvQuestion).text.toString())
            Screens.tap(row.findViewById<View>(R.id.wrapper))
            assertEquals(View.VISIBLE, row.findViewById<View>(R.id.tvAnswer).visibility)
            shadowOf(car).clickMenuItem(R.id.action_easy_car_contact)
            Screens.tap(shown(car, "FRAGMENT_EASY_CAR_CONTACT").requireView().findViewById<View>(R.id.customerServiceView))
            val dial = shadowOf(car).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            assertEquals(car.getString(R.string.customerServiceNumber), dial.data!!.schemeSpecificPart)
            // Back leaves the contacts, then the FAQ, for the program, and only then the screen.
            car.onBackPressed()
            car.onBackPressed()
            assertFalse(car.isFinishing)
            car.onBackPressed()
            assertTrue(car.isFinishing)
        }
    }

    @Test
    fun aShortOrUnknownDealershipCodeIsRefused() {
        Backend().use { backend ->
            val code = upToDealershipCode(easyCar("314.159.265-90", "lucas2026"))
            val car = code.context as FragmentActivity
            val confirm = code.findViewById<View>(R.id.confirmButton)
            Screens.type(code.findViewById<EditText>(R.id.codeInput), "RN")
            assertFalse(confirm.isEnabled)
            Screens.type(code.findViewById<EditText>(R.id.codeInput), "XY999")
            assertTrue(confirm.isEnabled)
            Screens.tap(confirm)
            shown(car, "code_not_found_alert_dialog")
            assertTrue(backend.log.contains("GET /investor-app-v5/easy-down-payment/seller/XY999 -> 200"))
            assertEquals("NONE", Screens.api().isActiveProgramCarEasy(Screens.session()).blockingGet().status)
        }
    }

    @Test
    fun aParcelPaymentBelowTheMinimumOrLeavingLessThanItIsRefused() {
        Backend().use { backend ->
            val car = easyCar("271.828.182-05", "bia2026")
            val administration = shown(car, "easy_car_program_administration_fragment").requireView()
            Screens.tap(Screens.row(administration.findViewById(R.id.rvMonthInvestment), 3).findViewById<View>(R.id.investmentWrapper))
            val payment = shown(car, "monthly_investment_fragment").requireView()
            runUntil { payment.findViewById<TextView>(R.id.title).text.isNotEmpty() }
            val value = payment.findViewById<EditText>(R.id.etInvestmentValue)
            val layout = payment.findViewById<TextInputLayout>(R.id.tyInvestmentValue)
            val cases = listOf("4000" to R.string.err_easy_car_min_investment_invalid, "58000" to R.string.err_easy_car_remaining_value_min)
            for ((typed, error) in cases) {
                Screens.type(value, typed)
                Screens.tap(payment.findViewById<View>(R.id.btInvest))
                assertEquals(car.getString(error), layout.error)
            }
            assertTrue(backend.log.none { it.startsWith("POST /investor-app-v5/easy-down-payment/invest") })
        }
    }
}
