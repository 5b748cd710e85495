package com.allato.rci.rciinvestidor.ui.logged.simulator

import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.runUntil
import app.core.Screens.idle
import com.allato.rci.rciinvestidor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Maria Souza simulates an amount from the invest screen: the app computes each product's net value
 * from the products and the yearly rates (CDI 10.65%, Tesouro 10.75%, savings 6.17%) that the
 * stand-in holds. Run in Brazil's locale, as the list shows its amounts in whole reais there.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "+pt-rBR")
class SimulatorTest {

    private fun simulator(): FragmentActivity {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        runUntil { main.supportFragmentManager.findFragmentByTag("home_fragment")?.isResumed == true }
        idle()
        Screens.menu(main, R.id.llInvestWrapper)
        runUntil { main.findViewById<View>(R.id.cardThird)?.isEnabled == true }
        Screens.tap(main.findViewById<View>(R.id.cardThird))
        val simulator = Screens.next(main, SimulatorActivity::class.java)
        runUntil { simulator.findViewById<View>(R.id.calculateButton) != null }
        return simulator
    }

    /**
     * Enters [amount] and calculates; answers the list of the result screen once its first row is
     * [first] (the screen shows the last simulation until the new one comes).
     */
    private fun calculate(simulator: FragmentActivity, amount: String, first: String): RecyclerView {
        val result = simulator.supportFragmentManager
        runUntil { result.findFragmentByTag("investment_simulation_value_fragment")?.isResumed == true && result.fragments.size == 1 }
        val value = result.findFragmentByTag("investment_simulation_value_fragment")!!.requireView()
        Screens.type(value.findViewById<EditText>(R.id.valueInput), amount)
        Screens.tap(value.findViewById<View>(R.id.calculateButton))
        runUntil { result.findFragmentByTag("investment_simulation_fragment")?.isResumed == true }
        val list = result.findFragmentByTag("investment_simulation_fragment")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { (list.adapter?.itemCount ?: 0) > 0 && rows(list).first() == first }
        idle()
        return list
    }

    /** Each shown row as "name value". */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map {
        val row = Screens.row(list, it)
        val name = row.findViewById<TextView>(R.id.productTitle) ?: row.findViewById(R.id.productWithoutLiquidityTitle)
            ?: row.findViewById(R.id.treasureSavingsTitle)
        val value = row.findViewById<TextView>(R.id.value) ?: row.findViewById(R.id.withoutLiquidityValue)
            ?: row.findViewById(R.id.treasureSavingsValue)
        "${name.text} ${value.text}"
    }

    @Test
    fun anAmountIsSimulatedForEachTermFromTheStandInsProductsAndRates() {
        Backend().use {
            val simulator = simulator()
            val list = calculate(simulator, "1000,00", "CDB RCI Liquidez Diária R$ 1.019,00")
            // The first term, three months: the daily-liquidity CDBs against Tesouro Selic and savings; the
            // staggered one at its first period's rate.
            assertEquals(listOf("CDB RCI Liquidez Diária R$ 1.019,00", "CDB Escalonado R$ 1.020,00", "Tesouro Selic R$ 1.020,00", "Poupança R$ 1.015,00"), rows(list))
            val row = Screens.row(list, 0)
            Screens.tap(row.findViewById<View>(R.id.detailsButton))
            idle()
            assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById<View>(R.id.productWithLiquidityInfoArea).visibility)

            // The last of the terms the products give, three years: the staggered CDB steps up through its
            // periods' rates (105%, 115% and 120% of CDI).
            val seekBar = simulator.findViewById<SeekBar>(R.id.seekBar)
            assertEquals(4, seekBar.max)
            seekBar.progress = 4
            idle()
            assertEquals(listOf("CDB RCI Liquidez Diária R$ 1.301,00", "CDB Escalonado R$ 1.349,00",
                "Tesouro Selic R$ 1.304,00", "Poupança R$ 1.196,00"), rows(list))
        }
    }

    @Test
    fun theLiquidityFilterShowsEachKindByTermAndASecondAmountReplacesTheFirst() {
        Backend().use {
            val simulator = simulator()
            calculate(simulator, "1000,00", "CDB RCI Liquidez Diária R$ 1.019,00")
            simulator.onBackPressed()
            val list = calculate(simulator, "2000,00", "CDB RCI Liquidez Diária R$ 2.039,00")
            Screens.tap(simulator.findViewById<View>(R.id.liquidityButton))
            idle()
            assertEquals(View.VISIBLE, simulator.findViewById<View>(R.id.liquidityTypeSelector).visibility)
            val liquid = rows(list)
            assertEquals(10, liquid.size)
            assertEquals(liquid.map { it.substringBefore(" R$") }.distinct(), listOf("CDB RCI Liquidez Diária", "CDB Escalonado"))
            assertEquals("CDB RCI Liquidez Diária R$ 2.039,00", liquid.first())
            Screens.tap(simulator.findViewById<View>(R.id.withoutLiquidityButton))
            idle()
            assertEquals(listOf("LCA RCI 95% CDI", "CDB RCI 110% CDI"), rows(list).map { it.substringBefore(" R$") })
        }
    }

    @Test
    fun noAmountCannotBeCalculated() {
        Backend().use {
            val simulator = simulator()
            val calculateButton = simulator.findViewById<View>(R.id.calculateButton)
            assertFalse(calculateButton.isEnabled)
            Screens.type(simulator.findViewById<EditText>(R.id.valueInput), "0,00")
            assertFalse(calculateButton.isEnabled)
            Screens.type(simulator.findViewById<EditText>(R.id.valueInput), "50,00")
            assertTrue(calculateButton.isEnabled)
        }
    }
}
