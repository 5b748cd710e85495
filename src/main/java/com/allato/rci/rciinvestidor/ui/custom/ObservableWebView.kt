package com.allato.rci.rciinvestidor.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that tells one callback where the page has scrolled to and when the user pulls past
 * its end, so term screens can enable their accept buttons once the text has been read.
 */
class ObservableWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    /** Told the new scroll offset each time the page scrolls. */
    interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int)
    }

    /** Told when the user scrolls past the end of the page; screens that do not need it ignore it. */
    interface OnOverScrollListener {
        fun onOverScroll() {}
    }

    private var scrollListener: OnScrollChangedListener? = null
    private var overScrollListener: OnOverScrollListener? = null

    fun <T> setOnOverScrollCallback(callback: T) where T : OnScrollChangedListener, T : OnOverScrollListener {
        scrollListener = callback
        overScrollListener = callback
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(l, t)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        if (clampedY && scrollY > 0) {
            overScrollListener?.onOverScroll()
        }
    }
}
