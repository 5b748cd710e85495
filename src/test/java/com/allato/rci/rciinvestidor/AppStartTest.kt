package com.allato.rci.rciinvestidor

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import app.core.Screens.runUntil
import app.core.Screens.startLauncher
import android.view.View
import com.allato.rci.rciinvestidor.ui.know_more.KnowMoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/**
 * The app as its manifest starts it: App, then the launcher activity, which asks the server (the stand-in
 * in stubs/backend) for this version's status and acts on the answer.
 */
@RunWith(AppRunner::class)
class AppStartTest {

    @Test
    fun launcherOffersTheUpdateWhenTheServerDeprecatesThisVersion() {
        Backend("DEPRECATED", "Esta versão deixou de ser aceita").use {
            val activity = startLauncher()
            var dialog: DialogFragment? = null
            runUntil { dialog = activity.supportFragmentManager.findFragmentByTag("update_app_dialog") as DialogFragment?; dialog != null }
            assertEquals("Esta versão deixou de ser aceita", dialog!!.requireArguments().getString("message"))
        }
    }

    @Test
    fun launcherStaysWithItsButtonsWhenTheServerAcceptsThisVersionAndNobodyLoggedIn() {
        Backend("ACCEPTED", "").use {
            val activity = startLauncher()
            // The intro ends with the access check, which on a first start shows the intro pages.
            runUntil { shadowOf(activity).peekNextStartedActivity() != null }
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component!!.className }.toList()
            assertEquals(listOf(KnowMoreActivity::class.java.name), started)
            assertFalse(activity.isFinishing)
            assertTrue(activity.findViewById<View>(R.id.btEnter).isShown)
        }
    }
}
