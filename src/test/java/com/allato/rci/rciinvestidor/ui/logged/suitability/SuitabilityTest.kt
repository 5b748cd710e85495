/*
 * Walks the investor-profile questionnaire under Robolectric against a Backend instance, once as a
 * gate before a first investment and once from the profile screen. logIn waits for the home
 * fragment. questions waits until option groups have been added to their container. choose taps a
 * radio button by its position within a group. The tests follow the activity chain by hand: each
 * finished activity's result is handed to its caller with Screens.returnResult, in reverse of the
 * order the activities were opened.
 */
package com.allato.rci.rciinvestidor.ui.logged.suitability

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.runUntil
import app.core.Screens.idle
import app.core.Screens.shown
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.investment.InvestmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The investor-profile questionnaire: the stand-in sends four questions and scores the options
 * chosen (one to three points each) into a profile.
 */
@RunWith(AppRunner::class)
class SuitabilityTest {

    private fun logIn(cpf: String, password: String): FragmentActivity {
        val main = Screens.logIn(cpf, password)
        shown(main, "home_fragment")
        return main
    }

    /** The questionnaire's option groups, once the questions have come. */
    private fun questions(suitability: FragmentActivity): List<RadioGroup> {
        val container = shown(suitability, "suitability_fragment").requireView().findViewById<LinearLayout>(R.id.questionsContainer)
        runUntil { container.childCount > 0 }
        return container.children.filterIsInstance<RadioGroup>().toList()
    }

    private fun choose(group: RadioGroup, option: Int) {
        Screens.tap(group.children.filterIsInstance<RadioButton>().toList()[option])
    }

    @Test
    fun aCustomerWithoutAProfileAnswersBeforeInvestingAndTheInvestmentGoesOn() {
        Backend().use {
            val main = logIn("246.813.579-28", "pedro2026")
            Screens.menu(main, R.id.llInvestWrapper)
            val products = shown(main, "available_products_fragment")
            val card = products.requireView().findViewById<View>(R.id.cardFirst)
            runUntil { card.isEnabled && card.alpha == 1f }
            Screens.tap(card)
            idle()
            // The explanation dialog is a child of the products fragment, so it is found through
            // that fragment's childFragmentManager after idle has let it attach.
            val dialog = products.childFragmentManager.findFragmentByTag("suitability_desc_dialog")!!
            Screens.tap(dialog.requireView().findViewById<View>(R.id.positiveButton))

            val suitability = Screens.next(main, SuitabilityActivity::class.java)
            val groups = questions(suitability)
            assertEquals(4, groups.size)
            val send = suitability.findViewById<View>(R.id.button)
            groups.dropLast(1).forEach { choose(it, 0) }
            // A question left unanswered keeps the answers from being sent.
            assertFalse(send.isEnabled)
            // With the first option on the first three questions and the second option on the last
            // one, the scored profile comes back as Conservador.
            choose(groups.last(), 1)
            assertTrue(send.isEnabled)
            Screens.tap(send)
            runUntil { shadowOf(suitability).peekNextStartedActivity() != null }
            val result = Screens.next(suitability, SuitabilityAnsweredSuccessfulActivity::class.java)
            assertEquals("Conservador", result.findViewById<TextView>(R.id.profileText).text.toString())
            // The result screen shows the profile capitalised, while the API returns it in upper
            // case.
            assertEquals("CONSERVADOR", Screens.api().getSuitabilityProfile(Screens.session()).blockingGet().profile)
            Screens.tap(result.findViewById<View>(R.id.continueButton))
            // The result activity's result goes back to the questionnaire first, which then
            // finishes and passes its own result to main; only after that does main start
            // InvestmentActivity.
            Screens.returnResult(result, suitability)
            runUntil { suitability.isFinishing }
            Screens.returnResult(suitability, main)
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            assertEquals(InvestmentActivity::class.java.name, shadowOf(main).peekNextStartedActivity().component!!.className)
        }
    }

    @Test
    fun theProfileScreenShowsTheProfileAndAnsweringAgainReplacesIt() {
        Backend().use {
            val main = logIn("529.982.247-25", "rci2026")
            Screens.menu(main, R.id.userData)
            Screens.tap(shown(main, "profile_fragment").requireView().findViewById<View>(R.id.suitabilityButton))
            val profile = shown(main, "investor_profile_fragment").requireView()
            val name = profile.findViewById<TextView>(R.id.profileText)
            runUntil { name.text.isNotEmpty() }
            // This login already has a profile, and this screen shows it in the API's upper-case
            // form.
            assertEquals("CONSERVADOR", name.text.toString())
            val again = profile.findViewById<View>(R.id.continueButton)
            assertTrue(again.isEnabled)
            Screens.tap(again)

            val suitability = Screens.next(main, SuitabilityActivity::class.java)
            // Choosing the third option on every question produces the profile that replaces the
            // conservative one.
            questions(suitability).forEach { choose(it, 2) }
            Screens.tap(suitability.findViewById<View>(R.id.button))
            runUntil { suitability.isFinishing }
            Screens.returnResult(suitability, main)
            // The same TextView fetched before the questionnaire opened is polled here, so the
            // profile fragment must update its existing view once the questionnaire returns.
            runUntil { name.text.toString() == "ARROJADO" }
            assertEquals("ARROJADO", name.text.toString())
        }
    }
}
