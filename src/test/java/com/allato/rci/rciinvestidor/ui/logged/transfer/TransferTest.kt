/*
 * Exercises transfers to registered accounts under Robolectric against a Backend instance. That
 * Backend's log records each request, and its lastSmsCode gives the code that a confirmation
 * needs. transfers logs in, waits for the home balance and opens the transfer list. request opens
 * the account at row 1. confirmation types an amount, submits it and waits for the code request
 * before returning the confirmation view. Tests then check the log, the balance read from the API
 * or the screen, and the list size after handing results back to main with Screens.returnResult.
 */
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
        // Waiting for this login's 2.500,00 balance on home makes sure the dashboard has loaded
        // before the menu switches fragments; later balance checks start from this amount.
        runUntil { texts(shown(main, "home_fragment").requireView()).contains("R$ 2.500,00") }
        Screens.menu(main, R.id.llTransferWrapper)
        return main to shown(main, "transfer_fragment").requireView().findViewById(R.id.recyclerView)
    }

    /** Picks the first registered account, which opens the transfer request. */
    private fun request(main: FragmentActivity, list: RecyclerView): FragmentActivity {
        // Row 1 is the first registered account, while row 2 carries the add-account button used
        // in anAccountIsAddedWithItsBankAndType.
        Screens.tap(Screens.row(list, 1))
        val transfer = Screens.next(main, TransferActivity::class.java)
        // The transfer screen fills in its bank name after loading, so this wait also confirms
        // that the expected account opened.
        runUntil { transfer.findViewById<TextView>(R.id.bankName)?.text.toString() == "Banco do Brasil" }
        return transfer
    }

    private fun confirmation(transfer: FragmentActivity, backend: Backend, value: String): View {
        Screens.type(transfer.findViewById<EditText>(R.id.etTransferValue), value)
        Screens.tap(transfer.findViewById<View>(R.id.btDoTransfer))
        // The confirmation fragment is looked up only after the Backend has logged a code request,
        // so that lastSmsCode has a code to return.
        runUntil { backend.log.any { it.contains("transfer code") } }
        return shown(transfer, "transfer_confirmation_fragment").requireView()
    }

    @Test
    fun aTransferConfirmedWithTheSmsCodeLeavesTheBalanceAndShowsInTheVouchers() {
        Backend().use { backend ->
            val (main, list) = transfers()
            val transfer = request(main, list)
            val confirmation = confirmation(transfer, backend, "100,00")
            // The confirmation repeats the bank name, the two account numbers that appear in the
            // log entry below, and the amount typed.
            assertTrue(texts(confirmation).containsAll(listOf("Banco do Brasil", "1234", "456789", "R$ 100,00")))
            Screens.type(confirmation.findViewById<EditText>(R.id.etSms), backend.lastSmsCode())
            Screens.tap(confirmation.findViewById<View>(R.id.btConfirmTransfer))
            runUntil { transfer.isFinishing }
            // The log records the amount with a dot as 100.00 and the account as 1 1234/456789,
            // matching what the confirmation showed.
            assertTrue(backend.log.contains("transfer of 100.00 by 52998224725 to 1 1234/456789"))
            Screens.returnResult(transfer, main)
            val transfers = main.supportFragmentManager.findFragmentByTag("transfer_fragment")!!.requireView()
            // The 2.500,00 starting balance less the 100,00 transferred gives 2.400,00 on the
            // transfer fragment's balance.
            assertEquals("R$ 2.400,00", transfers.findViewById<TextView>(R.id.balanceText).text.toString())
            Screens.menu(main, R.id.llMyVouchersWrapper)
            val vouchers = shown(main, "vouchers_fragment").requireView()
            // runUntil's Boolean result is asserted, so the test fails if the voucher texts never
            // appear.
            assertTrue(runUntil { texts(vouchers).containsAll(listOf("Banco do Brasil", "R$ 100,00")) })
        }
    }

    @Test
    fun anAmountOverTheBalanceOrAWrongCodeIsRefusedAndAResentCodeCompletesTheTransfer() {
        Backend().use { backend ->
            val (main, list) = transfers()
            val transfer = request(main, list)
            Screens.type(transfer.findViewById<EditText>(R.id.etTransferValue), "3000,00")
            Screens.tap(transfer.findViewById<View>(R.id.btDoTransfer))
            assertEquals(transfer.getString(R.string.err_transfer_value_bigger_available_balance),
                transfer.findViewById<TextInputLayout>(R.id.tyTransferValue).error)
            // 3000,00 exceeds the 2.500,00 balance, and no token-generate request was logged, so
            // the refusal happens before any code is requested.
            assertFalse(backend.log.any { it.contains("token-generate") })

            val confirmation = confirmation(transfer, backend, "100,00")
            // Appending a digit makes the code wrong without having to know any other code.
            Screens.type(confirmation.findViewById<EditText>(R.id.etSms), backend.lastSmsCode() + "0")
            Screens.tap(confirmation.findViewById<View>(R.id.btConfirmTransfer))
            assertEquals("Código inválido.", Screens.refusal(transfer))
            assertFalse(transfer.isFinishing)
            // The failed confirmation leaves the balance at 2500.00.
            assertEquals(BigDecimal("2500.00"), Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().balanceInAccount)

            // A new code, sent again, confirms the transfer: the refusal is not shown again.
            Screens.tap(confirmation.findViewById<View>(R.id.btResendSms))
            // Two code entries in the log mean the resend reached the Backend, so lastSmsCode now
            // returns the newer code.
            runUntil { backend.log.count { it.contains("transfer code") } == 2 }
            assertTrue(runUntil { confirmation.findViewById<View>(R.id.btConfirmTransfer).isEnabled })
            Screens.type(confirmation.findViewById<EditText>(R.id.etSms), backend.lastSmsCode())
            Screens.tap(confirmation.findViewById<View>(R.id.btConfirmTransfer))
            runUntil { transfer.isFinishing }
            assertTrue(backend.log.contains("transfer of 100.00 by 52998224725 to 1 1234/456789"))
            assertEquals(null, Screens.dialog(transfer, "BASE_ACTIVITY_ERROR_DIALOG"))
        }
    }

    @Test
    fun anAccountIsAddedWithItsBankAndType() {
        Backend().use { backend ->
            val (main, list) = transfers()
            // Row 2 of the list carries the add-account button.
            Screens.tap(Screens.row(list, 2).findViewById<View>(R.id.btAddAccount))
            val add = Screens.next(main, AddAccountToTransferActivity::class.java)
            runUntil { add.findViewById<View>(R.id.bankButton).isEnabled }
            Screens.tap(add.findViewById<View>(R.id.bankButton))
            // The bank dialog's view exists only some time after the dialog is shown, so the test
            // waits for it before reading its list.
            runUntil { Screens.dialog(add, "BANK_DIALOG")?.view != null }
            val banks = Screens.dialog(add, "BANK_DIALOG")!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            Screens.tap(Screens.row(banks, 3).findViewById<View>(R.id.clItemWrapper))
            Screens.tap(add.findViewById<View>(R.id.accountTypeButton))
            val types = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvListItems)
            // The account-type list is a plain ListView in the latest dialog; performItemClick on
            // position 0 picks the first type.
            types.performItemClick(types.adapter.getView(0, null, types), 0, 0)
            Screens.type(add.findViewById<EditText>(R.id.agencyField), "4321")
            Screens.type(add.findViewById<EditText>(R.id.accountField), "98765")
            Screens.type(add.findViewById<EditText>(R.id.digitField), "0")
            // The bank picked at row 3 of the dialog is what the bank field now shows.
            assertEquals("Bradesco", add.findViewById<EditText>(R.id.bankField).text.toString())
            Screens.tap(add.findViewById<View>(R.id.submitButton))
            runUntil { Screens.dialog(add, "SUCCESS_DIALOG") != null }
            Screens.tap(Screens.dialog(add, "SUCCESS_DIALOG")!!.requireView().findViewById<View>(R.id.positiveButton))
            runUntil { add.isFinishing }
            // The logged account joins the typed account 98765 and digit 0 into 987650, after
            // agency 4321.
            assertTrue(backend.log.contains("favored account 237 4321/987650 added by 52998224725"))
            Screens.returnResult(add, main)
            // Adding an account raises the list from 3 rows to 4, and the new account appears at
            // row 2.
            assertTrue(runUntil { (list.adapter?.itemCount ?: 0) == 4 })
            assertTrue(texts(Screens.row(list, 2)).contains("Bradesco"))
        }
    }

    @Test
    fun theCloseButtonLeavesTheTransferRequest() {
        Backend().use {
            val (main, list) = transfers()
            val transfer = request(main, list)
            Screens.tap(transfer.findViewById<View>(R.id.closeButton))
            assertTrue(runUntil { transfer.isFinishing })
        }
    }

    @Test
    fun aRegisteredAccountIsDeletedFromItsTransferScreen() {
        Backend().use { backend ->
            val (main, list) = transfers()
            val transfer = request(main, list)
            // The delete action sits in the options menu, so it is clicked through the activity's
            // shadow.
            shadowOf(transfer).clickMenuItem(R.id.action_delete_account)
            runUntil { Screens.dialog(transfer, "confirm_delete_dialog")?.view != null }
            Screens.tap(Screens.dialog(transfer, "confirm_delete_dialog")!!.requireView().findViewById<View>(R.id.positiveButton))
            runUntil { transfer.isFinishing }
            assertTrue(backend.log.contains("favored account 1 1234/456789 deleted by 52998224725"))
            Screens.returnResult(transfer, main)
            // Deleting the account drops the list from 3 rows to 2.
            assertTrue(runUntil { list.adapter?.itemCount == 2 })
        }
    }

    @Test
    fun theDataToTransferScreenExplainsHowToTransfer() {
        Backend().use {
            val (main, _) = transfers()
            Screens.menu(main, R.id.dataToTransfer)
            Screens.tap(shown(main, "data_to_transfer_fragment").requireView().findViewById<View>(R.id.transferInfoButton))
            val fragment = main.supportFragmentManager.findFragmentByTag("data_to_transfer_fragment")!!
            // The how-to dialog is a child of the data-to-transfer fragment, so it is found
            // through that fragment's childFragmentManager once the dialog's view exists.
            runUntil { fragment.childFragmentManager.findFragmentByTag("how_to_transfer_info_dialog")?.view != null }
            val dialog = fragment.childFragmentManager.findFragmentByTag("how_to_transfer_info_dialog")!!
            val steps = dialog.requireView().findViewById<TextView>(R.id.howToTransfer4Description)
            assertEquals(main.getString(R.string.how_to_transfer_4_desc), steps.text.toString())
            Screens.tap(dialog.requireView().findViewById<View>(R.id.closeButton))
            // Closing the dialog removes it from that manager, so its tag no longer resolves to a
            // fragment.
            assertTrue(runUntil { fragment.childFragmentManager.findFragmentByTag("how_to_transfer_info_dialog") == null })
        }
    }
}
