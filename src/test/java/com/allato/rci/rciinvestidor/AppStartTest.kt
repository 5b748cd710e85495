package com.allato.rci.rciinvestidor

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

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
    fun launcherRoutesOnWhenTheServerAcceptsThisVersion() {
        Backend("ACCEPTED", "").use {
            val activity = startLauncher()
            runUntil { activity.isFinishing }
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    private fun startLauncher(): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // The logo pulses until the server answers: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(launcher, launch).setup().get() as FragmentActivity
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }
}
