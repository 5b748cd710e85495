package app.core

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page when a list scrolls down to its last row. Pages are asked one at a time:
 * setLoading(true) says more pages exist (and the last one arrived), setLoading(false) that all
 * were loaded; reset starts again from the first page.
 */
abstract class EndlessScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    private var hasMorePages = false
    private var pageRequested = false
    private var currentPage = 0

    abstract fun onLoadMore(item: Int)

    fun setLoading(hasMorePages: Boolean) {
        this.hasMorePages = hasMorePages
        pageRequested = false
    }

    fun reset() {
        currentPage = 0
        pageRequested = false
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0 || !hasMorePages || pageRequested) return
        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
            pageRequested = true
            currentPage++
            onLoadMore(currentPage)
        }
    }
}
