/*
 * Checks the notifications screen under Robolectric against a Backend server. It covers opening
 * the screen from a push link or from the menu, what each row shows, that opening the list marks
 * the notifications read, and that one or all of them can be deleted. notifications() waits for
 * the unread badge and for the list before returning both. confirm() presses the positive button
 * on a deletion dialog once that dialog is resumed.
 */
package com.allato.rci.rciinvestidor.ui.logged.notifications

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppRunner
import app.core.Backend
import app.core.Screens
import app.core.Screens.runUntil
import app.core.Screens.idle
import app.core.Screens.shown
import com.allato.rci.rciinvestidor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Maria Souza's two notifications: one that links to a page, one that does not. */
@RunWith(AppRunner::class)
class NotificationsTest {

    /** Presses "yes" on the message dialog [tag] that [activity] shows. */
    private fun confirm(activity: FragmentActivity, tag: String) {
        var dialog: DialogFragment? = null
        // The dialog fragment is looked up on each pass until it is resumed, at which point its
        // Dialog and buttons exist.
        runUntil { dialog = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?; dialog?.isResumed == true }
        Screens.tap(dialog!!.dialog!!.findViewById<View>(R.id.positiveButton))
        idle()
    }

    /**
     * Rows without a title view are skipped by mapNotNull, so only notification titles are
     * returned.
     */
    private fun titles(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount)
        .mapNotNull { Screens.row(list, it).findViewById<TextView>(R.id.notificationTitle)?.text?.toString() }

    /** From the menu, where the badge counts the notifications not read yet. */
    private fun notifications(): Pair<FragmentActivity, RecyclerView> {
        val main = Screens.logIn("529.982.247-25", "rci2026")
        shown(main, "home_fragment")
        val badge = main.findViewById<TextView>(R.id.tvBadgeCount)
        // The badge shows the number of unread notifications, which is two for this customer.
        runUntil { badge.text.toString() == "2" }
        assertEquals("2", badge.text.toString())
        Screens.menu(main, R.id.llNotificationsWrapper)
        val list = shown(main, "notifications_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView)
        runUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        idle()
        return main to list
    }

    @Test
    fun aPushOpensTheListAfterLoginAndANotificationOpensItsPage() {
        Backend().use {
            // Tapping a push message opens the app with the link it names.
            val main = Screens.logIn("529.982.247-25", "rci2026", data = Uri.parse("rciinvestidor://notifications"))
            val list = shown(main, "notifications_fragment").requireView().findViewById<RecyclerView>(R.id.recyclerView)
            runUntil { (list.adapter?.itemCount ?: 0) >= 2 }
            assertEquals(listOf("Novo CDB Escalonado", "Informe de rendimentos"), titles(list))
            // The second notification has no link, so its link card is gone.
            assertEquals(View.GONE, Screens.row(list, 1).findViewById<View>(R.id.linkCard).visibility)
            // Opening the list marks both notifications as read on the server.
            assertEquals(0L, Screens.api().getInvestmentDashboard(Screens.session()).blockingGet().unreadNotifications)
            Screens.tap(Screens.row(list, 0).findViewById<View>(R.id.notificationCard))
            val page = shown(main, "notification_webview").requireView() as WebView
            // A notification with a link loads that page in a WebView fragment.
            assertEquals("https://api.bank.example/conteudo/cdb-escalonado", shadowOf(page).lastLoadedUrl)
        }
    }

    @Test
    fun oneOrAllNotificationsAreDeleted() {
        Backend().use {
            val (main, list) = notifications()
            // Deleting row 1 removes the second notification and leaves only the first on the
            // server.
            Screens.tap(Screens.row(list, 1).findViewById<View>(R.id.btDelete))
            confirm(main, "confirm_notifications_deletion_dialog")
            runUntil { Screens.api().getNotifications(Screens.session(), 0).blockingGet().size == 1 }
            assertEquals(listOf("Novo CDB Escalonado"), Screens.api().getNotifications(Screens.session(), 0).blockingGet().map { it.title })

            // The delete-all menu item asks for its own confirmation, after which the server holds
            // no notifications.
            shadowOf(main).clickMenuItem(R.id.actionDeleteAll)
            confirm(main, "delete_all_notifications_dialog")
            runUntil { Screens.api().getNotifications(Screens.session(), 0).blockingGet().isEmpty() }
            assertEquals(0, Screens.api().getNotifications(Screens.session(), 0).blockingGet().size)
        }
    }
}
