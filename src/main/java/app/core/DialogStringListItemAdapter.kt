/*
 * Adapts a list of strings to an AdapterView, one list_item_dialog row per string, with the text
 * shown in the row's tvLabel view. Rows are recycled. A new row gets a CityViewHolder stored as
 * its tag, and a reused row takes its holder back from the tag, so the label lookup runs once per
 * row. Item ids are simply the positions.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.allato.rci.rciinvestidor.R

class DialogStringListItemAdapter(private var context: Context, private val items: List<String>) : BaseAdapter() {
    class CityViewHolder(view: View?) {
        private val label: TextView = view?.findViewById<View>(R.id.tvLabel) as TextView

        fun nameTextView(): TextView {
            return label
        }
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any? {
        return this.items.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        val holder: CityViewHolder
        if (null == convertView) {
            // Inflated with no parent, so layout params declared on the row's root are not
            // applied.
            convertView = inflater.inflate(R.layout.list_item_dialog, null)
            holder = CityViewHolder(convertView)
            convertView.setTag(holder)
        } else {
            holder = convertView.getTag() as CityViewHolder
        }
        val label = holder.nameTextView()
        label.text = items.get(position)
        return convertView
    }
}
