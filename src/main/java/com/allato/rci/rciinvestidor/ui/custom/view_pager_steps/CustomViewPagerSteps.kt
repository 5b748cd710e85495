/*
 * Compound view that pairs a ViewPager of title/description steps with a dot indicator, configured
 * from XML attributes. The constructor reads the attributes, sizes the pager from the display
 * height and draws the dots at page 0. It then builds the adapter, registers the page listener,
 * fills the adapter from two string-array resources and attaches it to the pager. The adapter is
 * lateinit, so loadSteps and setupViewPager must run after createAdapter. After that, each page
 * selection redraws the dots for the new position.
 */
package com.allato.rci.rciinvestidor.ui.custom.view_pager_steps

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.allato.rci.rciinvestidor.R
import app.core.BaseActivity
import app.core.CustomViewPagerStepsBinding
import app.core.InfoPagerAdapter
import app.core.ViewPagerStep

class CustomViewPagerSteps(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var biding: CustomViewPagerStepsBinding

    //region step properties
    private var totalSteps: Int = 0

    private var dotSpacing: Int = 0
    private var dotRadius: Int = 0
    private var dotStyle: Int = 0
    private var activeDotColor: Int = 0
    private var inactiveDotColor: Int = 0

    //endregion

    //region item properties
    private var titleStyle: Int = 0
    private var titleReference: Int = 0

    private var descriptionStyle: Int = 0
    private var descriptionReference: Int = 0
    //endregion

    private val dotViews: ArrayList<View> = arrayListOf()

    /**
     * Rebuilt from scratch by loadSteps, so items added from outside are dropped on the next load.
     */
    var stepItems: ArrayList<ViewPagerStep> = arrayListOf()

    private lateinit var adapter: InfoPagerAdapter

    private val pageChangeListener = object: ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Asks for a fresh layout on every scroll frame, so the pager is measured again while
            // it moves between pages.
            biding.stepsVp.requestLayout()
        }

        override fun onPageSelected(position: Int) {
            setupDots(position)
        }
    }

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        biding = CustomViewPagerStepsBinding.inflate(inflater, this, true)

        // The attributes below are read by index into this styleable, so the indices must match
        // its declaration order. Missing values fall back to the given defaults, for example one
        // step and zero spacing.
        val arr = context.obtainStyledAttributes(attrs, R.styleable.CustomViewPagerSteps, 0, R.style.CustomDateSelector)

        totalSteps = arr.getInteger(5, 1)
        dotSpacing = arr.getInt(1, 0)
        titleReference = arr.getResourceId(9, 0)
        descriptionReference = arr.getResourceId(4, 0)

        activeDotColor = arr.getInt(7, 0)
        titleStyle = arr.getInt(2, 0)
        inactiveDotColor = arr.getInt(8, 0)
        descriptionStyle = arr.getInt(3, 0)

        dotRadius = arr.getInt(6, 0)
        dotStyle = arr.getInt(0, 0)
        arr.recycle()

        getWindowSize()
        setupDots(0)
        createAdapter()
        setupListeners()
        loadSteps()
        setupViewPager()
    }

    private fun getWindowSize() {
        // Throws ClassCastException unless the view is inflated with a BaseActivity context.
        val context = context as BaseActivity
        val wm = context.windowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        setupViewsSize(size.y)
    }

    private fun setupViewsSize(height: Int) {
        biding.run {
            stepsVp.setupViewPagerHeight(height)
        }
    }

    fun setupViewPager() {
        biding.stepsVp.setAdapter(adapter)
        biding.stepsVp.offscreenPageLimit = 3
    }

    fun loadSteps() {
        // Titles drive the loop, so the description array needs at least as many entries as the
        // title array or indexing throws. Extra descriptions are ignored.
        stepItems.clear()

        val titleList = context.resources.getStringArray(titleReference)
        val descriptionList = context.resources.getStringArray(descriptionReference)

        for (time in titleList.indices) {
            val title = titleList[time]
            val description = descriptionList[time]
            val item = ViewPagerStep(title, description)
            stepItems.add(item)
        }

        adapter.setItems(stepItems, activeDotColor, inactiveDotColor, titleStyle, descriptionStyle)
        adapter.notifyDataSetChanged()
    }

    private fun setupDots(currentPage: Int) {
        biding.run {
            // The dot count comes from the totalSteps attribute, not from stepItems. The indicator
            // is re-initialised on every call before the current page is selected.
            stepsDotIndicator.init(totalSteps)
            stepsDotIndicator.setRadiusDp(dotRadius)
            stepsDotIndicator.setMarginDp(dotSpacing)
            stepsDotIndicator.select(currentPage)
        }
    }

    fun setupListeners() {
        biding.stepsVp.addOnPageChangeListener(pageChangeListener)
    }

    fun createAdapter() {
        adapter = InfoPagerAdapter(context)
    }
}
