/*
 * RecyclerView adapter that shows each CountryPhoneCode's name as a row and reports the tapped
 * item to a listener. updateList replaces the whole list and redraws every row. Each bind attaches
 * a fresh click listener that captures the item at that position.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class StringListAdapter(
    private var items: List<CountryPhoneCode>,
    private val clickListener: OnItemClickListener,
    private val context: Context
) : RecyclerView.Adapter<StringListAdapter.StringViewHolder>() {

    fun updateList(filteredStringList: List<CountryPhoneCode>) {
        items = filteredStringList
        // Redraws all rows because no diff is computed, so a list of any new size is handled.
        notifyDataSetChanged()
    }

    class StringViewHolder(itemView: ItemBinding) : RecyclerView.ViewHolder(itemView.root) {
        val nameView: TextView = itemView.tvItemName
        val wrapper: ConstraintLayout = itemView.clItemWrapper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringViewHolder {
        val itemBinding = ItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StringViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: StringViewHolder, position: Int) {
        val item = items[position]

        holder.nameView.text = item.name
        // Captures the item rather than the position, so a click reports the entry that was bound.
        holder.wrapper.setOnClickListener {
            clickListener.onClick(item)
        }
    }

    interface OnItemClickListener {
        fun onClick(item: CountryPhoneCode)
    }
}
