package app.core

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of a list: [spacing] on both sides of every row, and [bottomSpacing] below each
 * row except the first, which gets [firstItemBottomSpacing].
 */
class SpacingItemDecoration(
    private val spacing: Int,
    private val bottomSpacing: Int,
    private val firstItemBottomSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = spacing
        outRect.right = spacing
        outRect.bottom = if (parent.getChildAdapterPosition(view) == 0) firstItemBottomSpacing else bottomSpacing
    }
}
