/*
 * Shows a RecyclerView list made of one header row followed by one row per gift. getItemCount,
 * getItemViewType and onBindViewHolder share one offset: adapter position 0 is the header, and
 * position n shows gifts[n - 1]. Taps on a gift row's info button go to the GiftClickListener
 * given at construction.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

class GiftsAdapter(
        private val context: Context,
        private val listener: GiftClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val gifts: ArrayList<Gift> = ArrayList()

    /**
     * Replaces the stored list with the given items but does not notify the adapter, so the caller
     * must call a notify method for the change to appear.
     */
    fun setGifts(gifts: ArrayList<Gift>) {
        this.gifts.clear()
        this.gifts.addAll(gifts)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The header and gift rows use different bindings, chosen by the type that getItemViewType
        // returns.
        return if (viewType == VIEW_TYPE_HEADER)
            HeaderViewHolder(ItemGiftHeaderBinding.inflate(LayoutInflater.from(context), parent, false))
        else
            GiftViewHolder(ItemGiftBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 is the header, so gifts are shifted by one.
        if (position != 0) {
            // With three gifts the count is 4, and position 3 binds gifts[2]. The cast holds
            // because getItemViewType gives every non-zero position the item type.
            val gift = gifts[position - 1]
            val viewHolder = holder as GiftViewHolder
            viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_oval_gift))
            viewHolder.titleView.text = gift.name
            // The gift's month count is the single format argument for the localized achievement
            // text.
            viewHolder.descriptionView.text = String.format(context.getString(R.string.easy_car_gift_achievement_month), gift.months)
            viewHolder.infoButton.setOnClickListener { view ->
                onGiftClick(gift, view)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty gift list still shows one header row.
        return gifts.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * The clicked view is not used; only the gift is passed on.
     */
    private fun onGiftClick(gift: Gift, view: View) {
        listener.onGiftSelected(gift)
    }

    internal inner class HeaderViewHolder(binding: ItemGiftHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    internal inner class GiftViewHolder(binding: ItemGiftBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.image
        val titleView: TextView = binding.title
        val descriptionView: TextView = binding.description
        val infoButton: ImageView = binding.infoButton
    }

    interface GiftClickListener {
        fun onGiftSelected(gift: Gift)
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
    }
}
