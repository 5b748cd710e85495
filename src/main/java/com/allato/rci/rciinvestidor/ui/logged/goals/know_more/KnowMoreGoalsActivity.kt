/*
 * Shows a swipeable pager filled by GoalsPagerAdapter, with a row of dot indicators under it, and
 * logs a screen name to Firebase Analytics when created. onCreate inflates the binding, sets up a
 * toolbar whose close icon acts as Up, then initPager attaches the adapter and the page listener
 * and paints the dots for page 0. Each later page selection rebuilds the dots through
 * updateIndicator. Back and Up both finish the activity, and onResume and onPause set the
 * transition animations so the screen slides in and out.
 */
package com.allato.rci.rciinvestidor.ui.logged.goals.know_more

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.core.BaseActivity2
import androidx.core.content.ContextCompat
import app.core.KnowMoreGoalsBinding
import app.core.GoalsPagerAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.allato.rci.rciinvestidor.R

class KnowMoreGoalsActivity : BaseActivity2() {
    /**
     * Assigned in onCreate before any other member touches it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: KnowMoreGoalsBinding

    lateinit var adapter: GoalsPagerAdapter

    /**
     * Cleared and refilled on each updateIndicator call, so it holds only the dots now on screen.
     */
    val indicators = arrayListOf<TextView>()
    /**
     * Only onPageSelected acts; scroll progress and state changes are ignored.
     */
    val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {}

        override fun onPageSelected(position: Int) {
            updateIndicator(position)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KnowMoreGoalsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        FirebaseAnalytics.getInstance(this).setCurrentScreen(
            this,
            "meus objetivos - saiba mais",
            null
        )
        setupToolbar()
        initPager()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // onBackPressed finishes the activity, and the super call below still runs for every
            // item.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // Rebuilds the three page dots and highlights the current page.
    private fun updateIndicator(currentPage: Int) {
        binding.indicator.removeAllViews()
        indicators.clear()
        // The dot count is fixed at three and not read from the adapter, so currentPage must be in
        // 0..2 for the highlight below.
        for (i in 0 until 3) {
            indicators.add(TextView(this))
            // The flag-taking Html.fromHtml exists only from API 24 (N); older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                indicators[i].text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            } else {
                indicators[i].text = Html.fromHtml("&#8226;")
            }
            indicators[i].textSize = 40f
            indicators[i].setTextColor(Color.parseColor("#EFEFF2"))
            binding.indicator.addView(indicators[i])
        }
        // All dots are first drawn in the neutral color, so only this one stands out.
        indicators[currentPage].setTextColor(
            ContextCompat.getColor(
                this,
                R.color.goal_orange
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // The exit animation keeps the underlying screen still while this one slides out.
        overridePendingTransition(
            R.anim.stay, R.anim.design_bottom_sheet_slide_out
        )
    }

    override fun onResume() {
        super.onResume()
        overridePendingTransition(
            R.anim.design_bottom_sheet_slide_in, R.anim.stay
        )
    }

    override fun onBackPressed() {
        // Closes the activity directly without the default back handling.
        finish()
    }

    private fun initPager() {
        setupViewPager()
        // The page listener is not called for the page shown at start, so the first highlight is
        // set here.
        updateIndicator(0)
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        setSupportActionBar(binding.toolbar)
        // The `!!` holds because the action bar was set on the line above.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
    }

    private fun setupViewPager() {
        adapter = GoalsPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(pageChangeListener)
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, KnowMoreGoalsActivity::class.java)
        }
    }
}
