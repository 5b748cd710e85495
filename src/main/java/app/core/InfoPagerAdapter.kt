/*
 * Supplies ViewPager pages built from a list of ViewPagerStep items, each showing a title and an
 * optional description styled with the colours and text sizes given to setItems. setItems swaps in
 * the list and styling and calls notifyDataSetChanged. Because getItemPosition always reports
 * POSITION_NONE, the pager then discards and rebuilds every page. instantiateItem inflates a fresh
 * layout per position and returns its root view as the page key, which isViewFromObject compares
 * by identity and destroyItem removes.
 */
package app.core

import androidx.core.content.ContextCompat

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class InfoPagerAdapter(private val context: Context) : PagerAdapter() {
    /**
     * Reassigned on every instantiateItem, so it refers only to the most recently built page.
     */
    private lateinit var binding: ItemPagerBinding
    private var items: ArrayList<ViewPagerStep> = arrayListOf()
    private var pendingItems: ArrayList<ViewPagerStep> = arrayListOf()
    private var cachedItems: java.util.ArrayList<ViewPagerStep> = arrayListOf()
    /**
     * The styling fields hold what setItems passed; the colours are resolved as colour resource
     * ids.
     */
    private var titleColor = 0
    private var titleSize = 0
    private var descriptionColor = 0
    private var descriptionSize = 0

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        (collection as ViewPager).removeView(view as View)
    }

    override fun getCount() = items.size

    override fun getItemPosition(item: Any) = POSITION_NONE

    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        binding = ItemPagerBinding.inflate(LayoutInflater.from(context), container, false)
        // With an empty list the page is still inflated and added, just without text.
        if (items.isNotEmpty()) {
            with(items[position]) {
                binding.title.text = title
                if (description.isNullOrEmpty()) {
                    binding.description.visibility = View.GONE
                } else {
                    binding.description.visibility = View.VISIBLE
                    binding.description.text = this.description
                }
                // The four setters run in order, so if a later id fails to resolve, any styling
                // applied before it stays.
                try {
                    binding.title.setTextColor(ContextCompat.getColor(context, titleColor))
                    binding.title.textSize = TextSizeHelper.getTextSize(context, titleSize)
                    binding.description.setTextColor(ContextCompat.getColor(context, descriptionColor))
                    binding.description.textSize = TextSizeHelper.getTextSize(context, descriptionSize)
                } catch (exception: Resources.NotFoundException) {
                    // a missing resource leaves the default styling in place
                }
            }
        }
        container.addView(binding.root)
        return binding.root
    }

    fun setItems(
        items: java.util.ArrayList<ViewPagerStep>,
        titleColor: Int,
        titleSize: Int,
        descriptionColor: Int,
        descriptionSize: Int
    ) {
        // The caller's list is kept by reference, not copied. A different list clears the one held
        // before, which also empties it for any other holder, while passing the same list again
        // keeps its contents.
        if (this.items !== items) this.items.clear()
        this.items = items
        this.pendingItems = pendingItems
        this.cachedItems = cachedItems
        this.titleColor = titleColor
        this.titleSize = titleSize
        this.descriptionColor = descriptionColor
        this.descriptionSize = descriptionSize
        this.notifyDataSetChanged()
    }
}
