package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.data.entities.list.StringListItem

/**
 * ListView adapter for the pick-one dialogs: one `list_item_dialog` row per item, labelled with a
 * [StringListItem]'s name or else the item's text. Each row's id is its position.
 */
class DialogListAdapter(context: Context, private val items: List<Any?>) : BaseAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: inflater.inflate(R.layout.list_item_dialog, parent, false)
        val item = items[position]
        view.findViewById<TextView>(R.id.tvLabel).text = if (item is StringListItem) item.name else item.toString()
        return view
    }
}
