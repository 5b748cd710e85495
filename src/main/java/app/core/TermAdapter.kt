/*
 * Lists terms in a RecyclerView and reports a tapped term to the listener. The showStatus flag
 * picks one of two bindings. Without status, the status view is hidden and a campaign-type term
 * shows a fixed title instead of its name. With status, the name is shown with an in-course or
 * finished label coloured by term.status.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

/**
 * showStatus is fixed when the adapter is built, so every row uses the same binding mode.
 */
class TermAdapter(private val context: Context, private val listener: OnTermClickListener, private val showStatus: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val binding = TermItemBinding.inflate(layoutInflater,parent,false)
        return TermViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val term = items[position]
        // Each branch sets the status view's visibility, so a recycled holder never keeps the
        // other mode's state.
        if (!showStatus) {
            (holder as TermViewHolder).termStatusView.visibility = View.GONE

            // A compareTo result of 0 means the term's type equals the campaign type code.
            if (term.type.compareTo(TermType.CAMPANHA.type) == 0) {
                holder.termNameView.text = context.getString(R.string.term_adapter_campaign_title)
            } else {
                holder.termNameView.text = term.name
            }

        } else {
            (holder as TermViewHolder).termStatusView.visibility = View.VISIBLE
            holder.termNameView.text = term.name
            holder.termStatusView.text =
                    if (term.status) context.getString(R.string.term_in_course) else context.getString(
                            R.string.term_finished)

            // A true status gets the primary dark colour and a false status gets the platform's
            // darker gray, matching the label chosen above.
            if (term.status) {
                holder.termStatusView.setTextColor(ContextCompat.getColor(context,
                        R.color.colorPrimaryDark))
            } else {
                holder.termStatusView.setTextColor(ContextCompat.getColor(context,
                        android.R.color.darker_gray))
            }
        }
        // The listener is set in both modes and captures this bind's term.
        holder.termWrapper.setOnClickListener { listener.onTermSelected(term) }
    }

    interface OnTermClickListener {
        fun onTermSelected(term: TermItem)
    }

    private class TermViewHolder(binding: TermItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val termNameView: TextView = binding.tvTermName
        val termWrapper: LinearLayout = binding.termWrapper
        val termStatusView: TextView = binding.tvTermStatus
    }

    /**
     * Read by getItemCount and onBindViewHolder. Assigning it sends no change notification from
     * the adapter.
     */
    var items: ArrayList<TermItem> = arrayListOf()
}
