package com.allato.rci.rciinvestidor

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.core.AppRunner
import app.core.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as a device would (App, then the manifest's launcher activity) against the server
 * stand-in, lets the screen run for a few seconds, prints what it shows and saves it as a PNG. Run by the
 * README's start command; `-Dstatus` and `-Ddescription` set the version status the stand-in answers.
 */
@RunWith(AppRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        Backend(System.getProperty("status", "ACCEPTED"), System.getProperty("description", "")).use {
            val app = RuntimeEnvironment.getApplication()
            // The logo pulses until the server answers: frames run only as the test moves the clock.
            ShadowChoreographer.setPaused(true)
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcher = Class.forName(launch.component!!.className) as Class<out Activity>
            val activity = Robolectric.buildActivity(launcher, launch).setup().get()
            repeat(100) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            println("Screen: ${activity.javaClass.simpleName} (${app.javaClass.simpleName})")
            printTexts(activity.window.decorView, "  ")
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.draw(canvas)
            (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<DialogFragment>()?.forEach {
                println("Dialog: ${it.tag}")
                it.dialog?.window?.decorView?.let { dialog ->
                    printTexts(dialog, "  ")
                    canvas.save()
                    canvas.translate((view.width - dialog.width) / 2f, (view.height - dialog.height) / 2f)
                    dialog.draw(canvas)
                    canvas.restore()
                }
            }
            val file = File(System.getProperty("screenshot", "target/screen.png"))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${file.absolutePath}")
            val started = generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.shortClassName }
            println("Started from it: ${started.toList().reversed()}")
        }
    }

    private fun printTexts(view: View, indent: String) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("$indent${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i), indent)
    }
}
