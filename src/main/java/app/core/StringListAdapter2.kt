/*
 * Shows StringListItem names in a RecyclerView and reports taps on a row's wrapper layout to the
 * supplied listener. Callers replace the shown list with updateItems, which redraws every row.
 * Binding sets the name text and a click listener that captures the item at that position.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

class StringListAdapter2(
    stringListItem: List<StringListItem>,
    private val clickListener: ItemClickListener,
    private val context: Context
) : RecyclerView.Adapter<StringListAdapter2.StringViewHolder>() {

    /**
     * updateItems replaces this list as a whole; bindItem indexes into it by adapter position.
     */
    private var items: List<StringListItem> = stringListItem

    /**
     * Each onCreateViewHolder call overwrites this, so it refers only to the most recently
     * inflated row. Binding reads views from the holder instead.
     */
    private lateinit var binding: ItemBinding

    interface ItemClickListener {
        fun onItemClick(item: StringListItem)
    }

    fun updateItems(filteredStringList: List<StringListItem>) {
        items = filteredStringList
        // No per-item diff is computed, so a full data-set change is signalled and every visible
        // row is rebound.
        notifyDataSetChanged()
    }

    inner class StringViewHolder(val binding: ItemBinding):
        RecyclerView.ViewHolder(binding.root) {
            val itemWrapper: ConstraintLayout = binding.clItemWrapper
        val nameView : TextView = binding.tvItemName
    }

    private fun bindItem(holder: StringViewHolder, position: Int) {
        val item = items[position]

        holder.nameView.text = item.name

        // The lambda captures the item itself, so a click reports the item this row was last bound
        // to.
        holder.itemWrapper.setOnClickListener {
            clickListener.onItemClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StringViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so that its layout params apply.
        binding = ItemBinding.inflate(layoutInflater, parent, false)
        return StringViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
