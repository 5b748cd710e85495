package com.allato.rci.rciinvestidor.ui.logged.transfer

import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.runUntil
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.transfer.add_account.AddAccountToTransferActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.math.BigDecimal

/**
 * Transfers from the menu: the accounts registered at the stand-in, adding and deleting one, and a
 * transfer confirmed with the code the stand-in "sends" by SMS.
 */
@RunWith(AppRunner::class)
class TransferTest {

    /** Logs Maria in and opens Transfer in the menu: her balance and her registered accounts. */
    private fun transfers(): Pair<FragmentActivity, RecyclerView> {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        runUntil { texts(shown(main, "home_fragment").requireView()).contains("R$ 2.500,00") }
        main.findViewById<View>(R.id.llTransferWrapper).performClick()
        return main to shown(main, "transfer_fragment").requireView().findViewById(R.id.recyclerView)
    }

    /** Picks the first registered account, which opens the transfer request. */
    private fun request(main: FragmentActivity, list: RecyclerView): FragmentActivity {
        Screens.row(list, 1).performClick()
        val transfer = Screens.next(main, TransferActivity::class.java)
        runUntil { transfer.findViewById<TextView>(R.id.bankName)?.text.toString() == "Banco do Brasil" }
        return transfer
    }

    private fun confirmation(transfer: FragmentActivity, backend: Backend, value: String): View {
        transfer.findViewById<EditText>(R.id.etTransferValue).setText(value)
        transfer.findViewById<View>(R.id.btDoTransfer).performClick()
        runUntil { backend.log.any { it.contains("transfer code") } }
        return shown(transfer, "transfer_confirmation_fragment").requireView()
    }

    @Test
    fun aTransferConfirmedWithTheSmsCodeLeavesTheBalanceAndShowsInTheVouchers() {
        Backend().use { backend ->
            val (main, list) = transfers()
            val transfer = request(main, list)
            val confirmation = confirmation(transfer, backend, "100,00")
            assertTrue(texts(confirmation).containsAll(listOf("Banco do Brasil", "1234", "456789", "R$ 100,00")))
            confirmation.findViewById<EditText>(R.id.etSms).setText(backend.lastSmsCode())
            confirmation.findViewById<View>(R.id.btConfirmTransfer).performClick()
            runUntil { transfer.isFinishing }
            assertTrue(backend.log.contains("transfer of 100.00 by 52998224725 to 1 1234/456789"))
            Screens.returnResult(transfer, main)
            val transfers = main.supportFragmentManager.findFragmentByTag("transfer_fragment")!!.requireView()
            assertEquals("R$ 2.400,00", transfers.findViewById<TextView>(R.id.balanceText).text.toString())
            main.findViewById<View>(R.id.llMyVouchersWrapper).performClick()
            val vouchers = shown(main, "vouchers_fragment").requireView()
            assertTrue(runUntil { texts(vouchers).containsAll(listOf("Banco do Brasil", "R$ 100,00")) })
        }
    }

    @Test
    fun anAmountOverTheBalanceOrAWrongCodeIsRefused() {
        Backend().use { backend ->
            val (main, list) = transfers()
            val transfer = request(main, list)
            transfer.findViewById<EditText>(R.id.etTransferValue).setText("3000,00")
            transfer.findViewById<View>(R.id.btDoTransfer).performClick()
            assertEquals(transfer.getString(R.string.err_transfer_value_bigger_available_balance),
                transfer.findViewById<TextInputLayout>(R.id.tyTransferValue).error)
            assertFalse(backend.log.any { it.contains("token-generate") })

            val confirmation = confirmation(transfer, backend, "100,00")
            confirmation.findViewById<EditText>(R.id.etSms).setText(backend.lastSmsCode() + "0")
            confirmation.findViewById<View>(R.id.btConfirmTransfer).performClick()
            assertEquals("Código inválido.", Screens.refusal(transfer))
            assertFalse(transfer.isFinishing)
            assertEquals(BigDecimal("2500.00"), Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().balanceInAccount)
        }
    }

    @Test
    fun anAccountIsAddedWithItsBankAndType() {
        Backend().use { backend ->
            val (main, list) = transfers()
            Screens.row(list, 2).findViewById<View>(R.id.btAddAccount).performClick()
            val add = Screens.next(main, AddAccountToTransferActivity::class.java)
            runUntil { add.findViewById<View>(R.id.bankButton).isEnabled }
            add.findViewById<View>(R.id.bankButton).performClick()
            runUntil { Screens.dialog(add, "BANK_DIALOG")?.view != null }
            val banks = Screens.dialog(add, "BANK_DIALOG")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            Screens.row(banks, 3).findViewById<View>(R.id.clItemWrapper).performClick()
            add.findViewById<View>(R.id.accountTypeButton).performClick()
            val types = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvListItems)
            types.performItemClick(types.adapter.getView(0, null, types), 0, 0)
            add.findViewById<EditText>(R.id.agencyField).setText("4321")
            add.findViewById<EditText>(R.id.accountField).setText("98765")
            add.findViewById<EditText>(R.id.digitField).setText("0")
            assertEquals("Bradesco", add.findViewById<EditText>(R.id.bankField).text.toString())
            add.findViewById<View>(R.id.submitButton).performClick()
            runUntil { Screens.dialog(add, "SUCCESS_DIALOG") != null }
            Screens.dialog(add, "SUCCESS_DIALOG")!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
            runUntil { add.isFinishing }
            assertTrue(backend.log.contains("favored account 237 4321/987650 added by 52998224725"))
            Screens.returnResult(add, main)
            assertTrue(runUntil { (list.adapter?.itemCount ?: 0) == 4 })
            assertTrue(texts(Screens.row(list, 2)).contains("Bradesco"))
        }
    }

    @Test
    fun aRegisteredAccountIsDeletedFromItsTransferScreen() {
        Backend().use { backend ->
            val (main, list) = transfers()
            val transfer = request(main, list)
            shadowOf(transfer).clickMenuItem(R.id.action_delete_account)
            runUntil { Screens.dialog(transfer, "confirm_delete_dialog")?.view != null }
            Screens.dialog(transfer, "confirm_delete_dialog")!!.requireView().findViewById<View>(R.id.positiveButton).performClick()
            runUntil { transfer.isFinishing }
            assertTrue(backend.log.contains("favored account 1 1234/456789 deleted by 52998224725"))
            Screens.returnResult(transfer, main)
            assertTrue(runUntil { list.adapter?.itemCount == 2 })
        }
    }

    @Test
    fun theDataToTransferScreenExplainsHowToTransfer() {
        Backend().use {
            val (main, _) = transfers()
            main.findViewById<View>(R.id.dataToTransfer).performClick()
            shown(main, "data_to_transfer_fragment").requireView().findViewById<View>(R.id.transferInfoButton).performClick()
            val fragment = main.supportFragmentManager.findFragmentByTag("data_to_transfer_fragment")!!
            runUntil { fragment.childFragmentManager.findFragmentByTag("how_to_transfer_info_dialog")?.view != null }
            val dialog = fragment.childFragmentManager.findFragmentByTag("how_to_transfer_info_dialog")!!
            val steps = dialog.requireView().findViewById<TextView>(R.id.howToTransfer4Description)
            assertEquals(main.getString(R.string.how_to_transfer_4_desc), steps.text.toString())
            dialog.requireView().findViewById<View>(R.id.closeButton).performClick()
            assertTrue(runUntil { fragment.childFragmentManager.findFragmentByTag("how_to_transfer_info_dialog") == null })
        }
    }
}
