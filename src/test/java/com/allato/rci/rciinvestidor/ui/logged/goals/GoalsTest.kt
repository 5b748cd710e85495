package com.allato.rci.rciinvestidor.ui.logged.goals

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.CurrencyFormatter
import app.core.GoalsAdapter
import app.core.Screens
import app.core.Screens.runUntil
import app.core.Screens.idle
import app.core.Screens.shown
import app.core.Screens.texts
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.logged.goals.know_more.KnowMoreGoalsActivity
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Maria Souza's goals: her trip to Europe, which one of her investments is in, and the goals she adds. */
@RunWith(AppRunner::class)
@Config(qualifiers = "+pt-rBR")
class GoalsTest {

    /** The goals list from the menu; its first row holds the investments in no goal. */
    private fun goals(): Pair<FragmentActivity, RecyclerView> {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        shown(main, "home_fragment")
        Screens.menu(main, R.id.llMyGoalsWrapper)
        val list = shown(main, "list_of_goals_fragment").requireView().findViewById<RecyclerView>(R.id.goalsList)
        runUntil { (list.adapter?.itemCount ?: 0) > 1 }
        idle()
        return main to list
    }

    private fun names(list: RecyclerView): List<String> = (list.adapter as GoalsAdapter).items.map { it.title }

    /** A finger's tap on [view]: down, then up, which a disabled view ignores. */
    private fun tap(view: View) {
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, 1f, 1f, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Runs [block] while the server stand-in answers nothing (its process held), as a slow network would. */
    private fun <T> whileServerHeld(block: () -> T): T {
        // Backend starts the stand-in as this JVM's only child java process.
        val server = ProcessHandle.current().children()
            .filter { it.info().command().orElse("").endsWith("/java") }
            .findFirst().get().pid()
        fun signal(name: String) = ProcessBuilder("sh", "-c", "kill -$name $server").start().waitFor()
        signal("STOP")
        try {
            return block()
        } finally {
            signal("CONT")
        }
    }

    /** Fills the create dialog and saves; answers the dialog's view. */
    private fun create(main: FragmentActivity, name: String, value: String, date: String): View {
        // A tap on the category field while its categories are still on their way opens nothing.
        val dialog = whileServerHeld {
            shadowOf(main).clickMenuItem(R.id.action_create)
            val sheet = shown(main, "CREATE_EDIT_GOAL_DIALOG_FRAGMENT").requireView()
            tap(sheet.findViewById<View>(R.id.categoryField))
            idle()
            sheet
        }
        Screens.type(dialog.findViewById<EditText>(R.id.nameField), name)
        Screens.type(dialog.findViewById<EditText>(R.id.valueField), value)
        Screens.type(dialog.findViewById<EditText>(R.id.dateField), date)
        val category = dialog.findViewById<View>(R.id.categoryField)
        runUntil { category.isEnabled }
        Screens.tap(category)
        shadowOf(ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.lvListItems)).performItemClick(2)
        Screens.tap(dialog.findViewById<View>(R.id.greenButton))
        idle()
        Screens.tap(dialog.findViewById<View>(R.id.saveButton))
        return dialog
    }

    @Test
    fun aGoalIsCreatedInItsColourAndOpensOnceTheServerHasIt() {
        Backend().use {
            val (main, list) = goals()
            assertEquals(listOf("Viagem à Europa"), names(list))
            create(main, "Carro novo", "3000000", "122030")
            runUntil { main.supportFragmentManager.findFragmentByTag("CREATE_EDIT_GOAL_SUCCESS_DIALOG") != null }
            idle()
            Screens.tap(main.supportFragmentManager.findFragmentByTag("CREATE_EDIT_GOAL_SUCCESS_DIALOG")!!.requireView()
                .findViewById<View>(R.id.closeButton))
            // The list is read again from the server, so the new goal has its id and can be opened.
            runUntil { (list.adapter as GoalsAdapter).items.let { goals -> goals.size == 2 && goals.all { it.goalId != null } } }
            assertEquals(listOf("Viagem à Europa", "Carro novo"), names(list))
            val saved = Screens.api().getGoals(Screens.session()).blockingGet().last()
            assertEquals("Carro novo 30000.00 2030-12-01 Carro #43A047",
                "${saved.title} ${saved.goalValue} ${saved.deadline} ${saved.category} ${saved.color}")
            val row = Screens.row(list, 2)
            assertEquals(ContextCompat.getColor(main, R.color.goal_green), row.findViewById<TextView>(R.id.goalName).currentTextColor)
            // Closing the dialog starts two reloads, and each one puts the rows back: the card is taken once it is shown.
            runUntil { Screens.row(list, 2).findViewById<View>(R.id.itemCard).isShown }
            Screens.tap(Screens.row(list, 2).findViewById<View>(R.id.itemCard))
            val detail = shown(main, "goal_detail_fragment").requireView()
            assertTrue(texts(detail).contains("Carro novo"))
        }
    }

    @Test
    fun theCreateDialogIsBuiltAgainWhenTheUserComesBack() {
        Backend().use {
            val (main, _) = goals()
            shadowOf(main).clickMenuItem(R.id.action_create)
            shown(main, "CREATE_EDIT_GOAL_DIALOG_FRAGMENT")
            val back = Screens.rebuild()
            val sheet = shown(back, "CREATE_EDIT_GOAL_DIALOG_FRAGMENT").requireView()
            assertTrue(sheet.findViewById<View>(R.id.nameField).isShown)
        }
    }

    @Test
    fun aGoalShowsItsInvestmentsAndDeletingItLeavesThemWithoutAGoal() {
        Backend().use {
            val (main, list) = goals()
            Screens.tap(Screens.row(list, 1).findViewById<View>(R.id.itemCard))
            val detail = shown(main, "goal_detail_fragment").requireView()
            runUntil { texts(detail).contains("CDB RCI 110% CDI") }
            assertTrue(texts(detail).contains("CDB RCI 110% CDI"))
            assertTrue(!texts(detail).contains("LCA RCI 95% CDI"))
            // The page's header keeps the blue of the goal, in its name and its target.
            val investments = detail.findViewById<RecyclerView>(R.id.recyclerView)
            val header = Screens.row(investments, 0)
            for (id in listOf(R.id.goalName, R.id.goalValue)) {
                assertEquals(ContextCompat.getColor(main, R.color.goal_blue), header.findViewById<TextView>(id).currentTextColor)
            }
            // The top of an investment's row opens its details, and closes them again.
            for (open in listOf(true, false)) {
                Screens.tap(Screens.row(investments, 1).findViewById<View>(R.id.llTopWrapper))
                runUntil { Screens.row(investments, 1).findViewById<View>(R.id.llExpansionAreaWrapper).isShown == open }
                assertEquals(open, Screens.row(investments, 1).findViewById<View>(R.id.llExpansionAreaWrapper).isShown)
            }

            shadowOf(main).clickMenuItem(R.id.action_delete_goal)
            Screens.tap(shown(main, "delete_goal_confirmation_dialog").requireView().findViewById<View>(R.id.btConfirm))
            runUntil { main.supportFragmentManager.findFragmentByTag("list_of_goals_fragment")?.isResumed == true }
            runUntil { Screens.api().getGoals(Screens.session()).blockingGet().isEmpty() }
            assertTrue(Screens.api().getGoals(Screens.session()).blockingGet().isEmpty())
            val dashboard = Screens.api().getInvestmentDashboard(Screens.session()).blockingGet()
            assertNull(dashboard.investments!!.first { it.stockNumber == "CDB-000101" }.goal)
        }
    }

    @Test
    fun aGoalsValueIsChangedFromItsDetail() {
        Backend().use {
            val (main, list) = goals()
            Screens.tap(Screens.row(list, 1).findViewById<View>(R.id.itemCard))
            shown(main, "goal_detail_fragment")
            shadowOf(main).clickMenuItem(R.id.action_edit_goal)
            val dialog = shown(main, "CREATE_EDIT_GOAL_DIALOG_FRAGMENT").requireView()
            assertEquals("Viagem à Europa", dialog.findViewById<EditText>(R.id.nameField).text.toString())
            Screens.type(dialog.findViewById<EditText>(R.id.valueField), "2500000")
            Screens.tap(dialog.findViewById<View>(R.id.saveButton))
            runUntil { Screens.api().getGoals(Screens.session()).blockingGet().first().goalValue.toInt() == 25000 }
            val goal = Screens.api().getGoals(Screens.session()).blockingGet().single()
            assertEquals("Viagem à Europa 25000.00 2028-07-01", "${goal.title} ${goal.goalValue} ${goal.deadline}")
        }
    }

    @Test
    fun aCustomerWithoutGoalsIsShownWhatGoalsAreFor() {
        Backend().use {
            val main = Screens.logIn("246.813.579-28", "pedro2026")
            shown(main, "home_fragment")
            Screens.menu(main, R.id.llMyGoalsWrapper)
            runUntil { shadowOf(main).peekNextStartedActivity() != null }
            val knowMore = Screens.next(main, KnowMoreGoalsActivity::class.java)
            idle()
            assertTrue(texts(knowMore.window.decorView).contains(knowMore.getString(R.string.goal_know_more_page_one_title)))
        }
    }

    @Test
    fun aGoalIsRedeemedFromTheListOfItsOwnInvestments() {
        Backend().use {
            val (main, list) = goals()
            Screens.tap(Screens.row(list, 1).findViewById<View>(R.id.itemCard))
            val detail = shown(main, "goal_detail_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val header = Screens.row(detail, 0).findViewById<View>(R.id.viewRedeemGoal)
            runUntil { header.visibility == View.VISIBLE }
            Screens.tap(header)
            val redeem = shown(main, "redeem_with_filter_fragment").requireView()
            runUntil { texts(redeem).contains("CDB RCI 110% CDI") }
            assertTrue(texts(redeem).contains("CDB RCI 110% CDI"))
            assertTrue(!texts(redeem).contains("LCA RCI 95% CDI"))
        }
    }

    @Test
    fun anInvestmentInNoGoalIsPutInOne() {
        Backend().use { backend ->
            val (main, list) = goals()
            // The first row totals what the investments in no goal are worth today.
            val unlinked = Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().investments!!.single { it.goal == null }
            assertEquals(CurrencyFormatter.formatCurrency(unlinked.netValue!!), Screens.row(list, 0).findViewById<TextView>(R.id.currentBalance).text.toString())
            Screens.tap(Screens.row(list, 0).findViewById<View>(R.id.btAllInvestments))
            val investments = shown(main, "my_investments_goal_filter_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val row = Screens.row(investments, 0)
            assertTrue(texts(row).contains("LCA RCI 95% CDI"))
            Screens.tap(row.findViewById<View>(R.id.goalButton))
            // The selector offers no goal first, then the customer's goals.
            val selector = shown(main, "goal_selector_dialog").requireView().findViewById<RecyclerView>(R.id.lvListItems)
            assertEquals(listOf("Viagem à Europa"), texts(Screens.row(selector, 1)))
            Screens.tap(Screens.row(selector, 1).findViewById<View>(R.id.wrapper))
            runUntil { backend.log.any { it.startsWith("POST /investor-app-v5/goals/1/LCA-000202") } }
            assertEquals(listOf(1, 1), Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().investments!!.map { it.goal?.goalId })
        }
    }

    @Test
    fun aShortNameASmallValueOrAPastDateIsRefusedBeforeSending() {
        Backend().use {
            val (main, _) = goals()
            val dialog = create(main, "C", "4000", "012020")
            idle()
            assertEquals(main.getString(R.string.err_goal_name_min_length), dialog.findViewById<TextInputLayout>(R.id.nameLayout).error)
            assertEquals(main.getString(R.string.err_goal_min_value), dialog.findViewById<TextInputLayout>(R.id.valueLayout).error)
            assertEquals(main.getString(R.string.err_insert_future_date), dialog.findViewById<TextInputLayout>(R.id.dateLayout).error)
            assertEquals(1, Screens.api().getGoals(Screens.session()).blockingGet().size)
        }
    }
}
