/*
 * Shows a list of notifications in a RecyclerView, with an optional single footer row after the
 * last notification. getItemCount and getItemViewType both read footerVisible, so a shown footer
 * takes position items.size. onCreateViewHolder builds the holder that matches the view type, and
 * onBindViewHolder fills only notification rows. Taps go to the Listener: the delete button
 * reports the item, and the card reports its content URL when it has one. DiffCallback matches two
 * notification lists by id and compares their contents by equality.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.ui.custom.buttons.CustomBorderlessTransparentUnderlineButton

class NotificationsAdapter(private val context: Context, private val listener: Listener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than FOOTER_ITEM produces a notification holder.
     */
    companion object {
        private const val NOTIFICATION_ITEM = 0
        private const val FOOTER_ITEM = 1
    }

    class NotificationViewHolder(val binding: NotificationItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.notificationTitle
        val descriptionView: TextView = binding.notificationDescription
        val deleteButton: CustomBorderlessTransparentUnderlineButton = binding.btDelete
        val dateView: TextView = binding.creationDate
        val card: ConstraintLayout = binding.notificationCard
        val linkCard: CardView = binding.linkCard
    }

    class FooterViewHolder(val binding: FooterItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    interface Listener {
        fun onItemClick(notification: Notification)
        fun onLinkClick(linkUrl: String?)
    }

    /**
     * Read directly by position and replaced through a plain setter, so callers must notify the
     * adapter themselves after changing it.
     */
    var items = ArrayList<Notification>()
    /**
     * Adds one row at the end when true; with 3 items and the footer on, itemCount is 4 and
     * position 3 is the footer.
     */
    var footerVisible = false

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders also arrive here but have nothing to bind.
        if (holder is NotificationViewHolder) {
            val item = items[position]

            holder.titleView.text = item.title
            holder.descriptionView.text = item.description
            holder.dateView.text = item.creationDate
            // The lambda captures this row's item, so a tap reports the notification bound at that
            // moment.
            holder.deleteButton.setOnClickListener { listener.onItemClick(item) }

            // Both branches set visibility and the card listener because holders are recycled;
            // otherwise a row without a URL could keep a previous row's link action.
            if (!item.contentUrl.isNullOrEmpty()) {
                holder.linkCard.visibility = View.VISIBLE
                holder.card.setOnClickListener { listener.onLinkClick(item.contentUrl) }
            } else {
                holder.linkCard.visibility = View.GONE
                holder.card.setOnClickListener(null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == FOOTER_ITEM) {
            FooterViewHolder(FooterItemBinding.inflate(LayoutInflater.from(context), parent, false))
        } else {
            NotificationViewHolder(
                NotificationItemBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }

    override fun getItemViewType(position: Int): Int {
        return if (footerVisible) {
            if (position == itemCount - 1)
                FOOTER_ITEM
            else
                NOTIFICATION_ITEM
        } else
            NOTIFICATION_ITEM
    }

    override fun getItemCount(): Int =
        if (footerVisible)
            items.size + 1
        else
            items.size

    /**
     * The new list comes first and the old list second, the reverse of the getter order below.
     */
    class DiffCallback(val newList: ArrayList<Notification>, val oldList: ArrayList<Notification>)
        : DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // Identity is the id alone, so an edited notification with the same id is matched here
            // and then checked by areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Relies on Notification's equals to decide whether a matched row needs rebinding.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }
}
