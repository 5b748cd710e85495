package app.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import android.widget.EditText
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.login.LoginActivity
import com.allato.rci.rciinvestidor.ui.main.MainActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.HttpException

/**
 * Drives the app as a user does: the launcher from the manifest, then each screen that the one before
 * starts, with the clock moved by the test while the server stand-in answers from its own JVM.
 */
object Screens {

    /** Starts the app as its launcher icon does, or as a link to [data] opens it. */
    fun startLauncher(data: Uri? = null): FragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is com.allato.rci.rciinvestidor.App)
        // The logo pulses until the server answers: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.setData(data)
        return start(launch)
    }

    /**
     * Starts the activity of [type] that the app asked to start last (by default the last one it asked
     * for), as the system would show it on top.
     */
    fun next(from: Activity, type: Class<out Activity>? = null): FragmentActivity {
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val intent = started.firstOrNull { it.component != null && (type == null || it.component!!.className == type.name) }
        assertNotNull("${from.javaClass.simpleName} started no ${type?.simpleName ?: "activity"}: $started", intent)
        return start(intent!!)
    }

    /** What drives the lifecycle of the activity started last. */
    private var lastStarted: ActivityController<out Activity>? = null

    private fun start(intent: Intent): FragmentActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        lastStarted = Robolectric.buildActivity(type, intent).setup()
        return lastStarted!!.get() as FragmentActivity
    }

    /** Leaves the activity started last in the background for [time], as the home button does, and brings it back. */
    fun background(time: Duration) {
        lastStarted!!.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(time)
        lastStarted!!.restart().start().resume()
        idle()
    }

    /**
     * Ends the activity started last as the system does with an app left in the background, and builds it again from
     * the state it saved, its fragments with it, as when the user comes back.
     */
    fun rebuild(): FragmentActivity {
        val state = Bundle()
        val before = lastStarted!!
        before.pause().saveInstanceState(state).stop().destroy()
        lastStarted = Robolectric.buildActivity(before.get().javaClass, before.get().intent).setup(state)
        idle()
        return lastStarted!!.get() as FragmentActivity
    }

    /** Hands the result [child] finished with back to [parent], which started it for a result. */
    fun returnResult(child: Activity, parent: Activity) =
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)

    /** Moves the clock in steps until [done] holds, for at most ten seconds of real time. */
    fun runUntil(done: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        return done()
    }

    fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    /** The message of the error dialog [tag] that [activity] shows, which the user then closes. */
    fun refusal(activity: FragmentActivity, tag: String = "BASE_ACTIVITY_ERROR_DIALOG"): String? {
        var dialog: DialogFragment? = null
        runUntil { dialog = dialog(activity, tag); dialog != null }
        dialog!!.dismiss()
        return dialog!!.requireArguments().getString("message")
    }

    /** From the launcher to the login screen: the user leaves the intro pages of this first start and taps enter. */
    fun loginScreen(data: Uri? = null): FragmentActivity {
        val welcome = startLauncher(data)
        runUntil { shadowOf(welcome).peekNextStartedActivity() != null }
        shadowOf(welcome).clearNextStartedActivities()
        tap(welcome.findViewById(R.id.btEnter))
        return next(welcome, LoginActivity::class.java)
    }

    /**
     * From the launcher to the screen a login opens ([opens]): on this first start the welcome screen
     * shows the intro pages, which the user leaves; then its enter button, the CPF and password, and
     * "save" on the offer to remember the CPF.
     */
    fun logIn(cpf: String, password: String, opens: Class<out Activity> = MainActivity::class.java, data: Uri? = null): FragmentActivity {
        val login = loginScreen(data)
        type(login.findViewById(R.id.etCpf), cpf)
        type(login.findViewById(R.id.etPassword), password)
        tap(login.findViewById(R.id.btnLogin))
        runUntil { dialog(login, "save_cpf_dialog") != null || login.isFinishing }
        dialog(login, "save_cpf_dialog")?.requireView()?.findViewById<View>(R.id.positiveButton)?.let(::tap)
        runUntil { login.isFinishing }
        return next(login, opens)
    }

    /** The session the app holds now, as it sends it in the Authorization header. */
    fun session(): String {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        val component = app.generatedComponent() as AppComponents.ApplicationComponent
        return (AppComponents.ApplicationComponent.getTokenHolderProvider(component).get() as TokenHolder).authorization
    }

    /** The app's own client of the server, built as the app builds it. */
    fun api(): InvestorApi {
        val module = NetworkModule()
        val client = module.provideOkHttpClient(RuntimeEnvironment.getApplication(), module.provideHeaderInterceptor(), HttpLoggingInterceptor())
        return module.provideRestApi(client, module.provideGson())
    }

    /** The HTTP code with which the server refused [call]. */
    fun refusal(call: () -> Unit): Int =
        try {
            call()
            0
        } catch (e: HttpException) {
            e.code()
        }

    /**
     * Robolectric's web view loads no page: once the screen has handed it a page, this plays the
     * browser finishing it, and answers the page's HTML.
     */
    fun showPage(activity: Activity, webView: Int): String {
        val view = activity.findViewById<WebView>(webView)
        val browser = shadowOf(view)
        runUntil { browser.lastLoadDataWithBaseURL != null }
        browser.webViewClient.onPageFinished(view, browser.lastLoadDataWithBaseURL.historyUrl)
        return browser.lastLoadDataWithBaseURL.data
    }

    /** Scrolls the page of [webView] to its end, as a reader does; Robolectric's pages have no height. */
    fun readToEnd(activity: Activity, webView: Int) {
        activity.findViewById<WebView>(webView).scrollTo(0, 1)
        idle()
    }

    /** The row at [position] of [list], scrolled into view. */
    fun row(list: RecyclerView, position: Int): View {
        runUntil { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        runUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The user taps [view], which must be on the screen and enabled (a finger can't click a disabled control). */
    fun tap(view: View) {
        assertOnScreen(view)
        assertTrue("${name(view)} is disabled", view.isEnabled)
        view.performClick()
    }

    /** The user clears [field], which must be on the screen, and types [text] into it one character at a time. */
    fun type(field: TextView, text: String) {
        assertOnScreen(field)
        field.text = ""
        text.forEach { field.append(it.toString()) }
    }

    /** The user opens the main screen's drawer with the toolbar's button and taps the menu item [item]. */
    fun menu(main: Activity, item: Int) {
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        if (!drawer.isDrawerOpen(GravityCompat.START)) {
            tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it.contentDescription == toolbar.navigationContentDescription })
            // The drawer slides as the screen draws its frames, which Robolectric's window does not.
            val screen = main.window.decorView
            val frame = Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888))
            runUntil { screen.draw(frame); drawer.isDrawerOpen(GravityCompat.START) }
        }
        tap(main.findViewById(item))
    }

    /**
     * Lets the screen draw, then fails unless [view] is shown, has a size and lies inside its window, once
     * the scrolling containers around it are scrolled to it (as the screen settles, for ten seconds at most).
     */
    private fun assertOnScreen(view: View) {
        fun reachable(): Boolean {
            if (!view.isShown || view.width == 0 || view.height == 0) return false
            view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            return view.getGlobalVisibleRect(Rect())
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (runUntil(::reachable)) return
        assertTrue("${name(view)} is not shown", view.isShown)
        assertTrue("${name(view)} has no size: ${view.width}x${view.height}", view.width > 0 && view.height > 0)
        val location = IntArray(2).also { view.getLocationInWindow(it) }
        fail("${name(view)} lies outside its window at ${location.toList()}")
    }

    private fun name(view: View): String =
        runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.javaClass.simpleName} ${view.id}")

    /** The user looks at the screen a moment: what it posted for its next frames runs. */
    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The fragment [tag] of [activity], once it is resumed and has drawn its first frames. */
    fun shown(activity: FragmentActivity, tag: String): Fragment {
        var fragment: Fragment? = null
        runUntil { fragment = activity.supportFragmentManager.findFragmentByTag(tag); fragment?.isResumed == true }
        idle()
        return fragment!!
    }

    /** Every text under [view], in the order of the views. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The view under [root] that shows [text]. */
    fun viewWithText(root: View, text: String): TextView? = when (root) {
        is TextView -> root.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }
}
