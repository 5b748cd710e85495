package com.allato.rci.rciinvestidor.ui.custom.view_pager_steps

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The steps' pager, sized from the window's height that CustomViewPagerSteps hands it. */
class StepsViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    fun setupViewPagerHeight(height: Int) {
        layoutParams = layoutParams.apply { this.height = height }
    }
}
