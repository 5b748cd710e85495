package com.allato.rci.rciinvestidor.ui.logged

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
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
import com.allato.rci.rciinvestidor.ui.logged.my_investments.detail.MyInvestmentDetailActivity
import com.github.mikephil.charting.charts.LineChart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * What Maria Souza holds, as the menu shows it: the wallet and its chart, an investment's detail, the
 * statement, the vouchers and the income report, all from the stand-in's seed investments and movements.
 */
@RunWith(AppRunner::class)
class WalletTest {

    /** Logs in and opens the menu item once the home screen shows the account. */
    private fun open(item: Int, tag: String): Pair<FragmentActivity, View> {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        val home = shown(main, "home_fragment").requireView()
        runUntil { texts(home).any { it.startsWith("R$") } }
        idle()
        Screens.menu(main, item)
        return main to shown(main, tag).requireView()
    }

    @Test
    fun theWalletChartHoldsTheProgressAndTheListEachInvestmentWithItsDetail() {
        Backend().use {
            val (main, chart) = open(R.id.llMyInvestsWrapper, "my_investments_chart_fragment")
            val progress = Screens.api().getWalletProgress(Screens.session()).blockingGet()
            val line = chart.findViewById<LineChart>(R.id.chart)
            runUntil { line.data != null }
            // The month-end values the server sent, then today's total invested.
            val points = line.data.dataSets[0].entries.map { it.y }
            assertEquals(progress.map { it.grossValue!!.toFloat() }, points.dropLast(1))
            assertEquals(8582.77f, points.last())

            Screens.tap(chart.findViewById<View>(R.id.btMyInvestments))
            val list = shown(main, "my_investments_fragment").requireView()
            val shownList = texts(list)
            for (value in listOf("R$ 8.582,77", "Com liquidez", "R$ 5.000,00", "Sem liquidez diária", "R$ 3.000,00")) {
                assertTrue(value, shownList.contains(value))
            }
            Screens.tap(list.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!
                .itemView.findViewById<View>(R.id.cardRoot))
            val detail = Screens.next(main, MyInvestmentDetailActivity::class.java)
            runUntil { texts(detail.window.decorView).contains("CDB RCI 110% CDI") }
            assertTrue(texts(detail.window.decorView).containsAll(listOf("110% CDI", "2026-01-05", "2028-01-05", "R$ 5.000,00")))
            // The top of an investment's row opens its details, and closes them again.
            val investments = detail.findViewById<RecyclerView>(R.id.recyclerView)
            for (open in listOf(true, false)) {
                Screens.tap(Screens.row(investments, 1).findViewById<View>(R.id.llTopWrapper))
                runUntil { Screens.row(investments, 1).findViewById<View>(R.id.llExpansionAreaWrapper).isShown == open }
                assertEquals(open, Screens.row(investments, 1).findViewById<View>(R.id.llExpansionAreaWrapper).isShown)
            }
        }
    }

    @Test
    fun theStatementAndTheVouchersListTheAccountsMovements() {
        Backend().use {
            val (main, statement) = open(R.id.llExtractWrapper, "extract_fragment")
            runUntil { texts(statement).contains("R$ -1.000,00") }
            assertEquals(listOf(main.getString(R.string.tx_ted), "R$ -1.000,00", "2026-11-20"), texts(statement.findViewById<View>(R.id.rvReceipts)).filter { it.isNotEmpty() })

            Screens.menu(main, R.id.llMyVouchersWrapper)
            val vouchers = shown(main, "vouchers_fragment").requireView()
            runUntil { texts(vouchers).contains("Banco Exemplo S.A.") }
            assertTrue(texts(vouchers).containsAll(listOf("R$ 1.000,00", "0001", "12345-6")))
        }
    }

    @Test
    fun theIncomeReportIsSavedToTheDocumentTheUserChooses() {
        Backend().use {
            val (main, report) = open(R.id.llIncomeReportWrapper, "income_report_fragment")
            Screens.tap(report.findViewById<View>(R.id.downloadButton))
            // The system's document picker answers with the document the user chose.
            val picker = shadowOf(main).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.action)
            val document = File(RuntimeEnvironment.getApplication().cacheDir, "informe.pdf")
            shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(document)))
            // The copy runs off the main thread: the document is read once it is whole.
            runUntil { document.exists() && document.readText(Charsets.ISO_8859_1).endsWith("%%EOF\n") }
            val pdf = document.readText(Charsets.ISO_8859_1)
            assertTrue(pdf.startsWith("%PDF"))
            assertTrue(pdf.contains("Maria Souza - CPF 52998224725"))
        }
    }
}
