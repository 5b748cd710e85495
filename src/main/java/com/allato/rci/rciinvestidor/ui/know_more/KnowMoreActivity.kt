/*
 * Shows a five-page step pager with a row of bullet dots that marks the current page, under a
 * toolbar with a close icon. onCreate wires the toolbar, then the pager and dots, then sizes the
 * square container from the screen height. The shared field translationOffset links
 * applyScreenSize to the scroll listener, which slides the container as pages move. Entry and exit
 * use bottom-sheet slide animations, and back or home simply finishes the activity.
 */
package com.allato.rci.rciinvestidor.ui.know_more

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.BaseActivity
import app.core.StepsPagerAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.databinding.ActivityKnowMoreBinding
import kotlin.math.roundToInt

class KnowMoreActivity : BaseActivity() {

    private lateinit var binding: ActivityKnowMoreBinding
    private val dots = ArrayList<TextView>()
    /**
     * Set to 10% of the screen height by resizeContainer; stays zero until applyScreenSize runs.
     */
    private var translationOffset: Float = 0.toFloat()

    private lateinit var pagerAdapter: StepsPagerAdapter

    private val pageChangeListener: ViewPager.OnPageChangeListener = object :
        ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Shift the container sideways in proportion to the scroll progress
            binding.container.translationX = -translationOffset / (5 / (position + positionOffset))
        }

        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            updateDots(position)
        }

    }

    /**
     * Rebuilds all five bullets in inactive colour, then recolours the selected one; currentPage
     * must be 0 to 4, or indexing dots throws.
     */
    private fun updateDots(currentPage: Int) {
        binding.dotsLayout.removeAllViews()
        for (i in 0 until 5) {
            dots.add(TextView(this))
            // The flags overload of fromHtml needs API 24; older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                dots[i].text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            else
                dots[i].text = Html.fromHtml("&#8226;")
            dots[i].textSize = 40f
            dots[i].setTextColor(ContextCompat.getColor(this, R.color.dot_inactive))
            binding.dotsLayout.addView(dots[i])
        }
        dots[currentPage].setTextColor(ContextCompat.getColor(this, R.color.dot_active))
    }

    private fun applyScreenSize() {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)

        val height = size.y
        resizeContainer(height)
    }

    private fun setupPager() {
        setupViewPager()
        updateDots(0)
    }

    private fun setupToolbar() {
        // Any exception from setting the close icon is swallowed, so the toolbar is still
        // installed below.
        try {
            binding.toolbar?.setNavigationIcon(R.drawable.ic_close)
        } catch (ex: Exception) {
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    private fun setupViewPager() {
        pagerAdapter = StepsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
    }

    private fun resizeContainer(height: Int) {
        // The container becomes a square 75% of the screen height, e.g. 2000 px gives 1500 by 1500
        // and a translationOffset of 200.
        val viewsHeight = height - (0.25 * height)
        binding.container.layoutParams.height = viewsHeight.roundToInt()
        binding.container.layoutParams.width = viewsHeight.roundToInt()
        translationOffset = 0.10f * height
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKnowMoreBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "Saiba mais", null)

        setupToolbar()
        setupPager()
        applyScreenSize()
        setupOptional()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home is handled by onBackPressed but still passed to the superclass.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Plays the slide-out animation for the screen that is leaving.
        overridePendingTransition(R.anim.stay, R.anim.design_bottom_sheet_slide_out);
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(R.anim.design_bottom_sheet_slide_in, R.anim.stay);
    }

    private fun setupOptional() {

    }

    override fun onBackPressed() {
        // Finishes directly rather than calling super.
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, KnowMoreActivity::class.java)
        }
    }
}
