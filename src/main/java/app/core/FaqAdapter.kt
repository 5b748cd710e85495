/*
 * Shows a RecyclerView list of question-and-answer rows, each with an answer that expands or
 * collapses on tap. setItems swaps in the list that getItemCount and onBindViewHolder read, and
 * FaqViewHolder caches the views from the inflated binding. A tap flips the item's expanded flag
 * and rebinds the row, and binding sets the arrow drawable and answer visibility from that flag.
 */
package app.core

import androidx.core.content.ContextCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

class FaqAdapter constructor(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: java.util.ArrayList<FaqItem> = ArrayList<FaqItem>()

    /**
     * Stores the caller's list itself rather than a copy and sends no change notification, so rows
     * already on screen keep their old content until the adapter is refreshed.
     */
    fun setItems(items: java.util.ArrayList<FaqItem>) {
        this.items = items
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewHolder = holder as FaqViewHolder
        viewHolder.questionView.text = item.question
        viewHolder.answerView.text = item.answer

        if (item.expanded) {
            viewHolder.arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up))
            viewHolder.answerView.visibility = View.VISIBLE
        } else {
            viewHolder.arrowView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down))
            viewHolder.answerView.visibility = View.GONE
        }

        // The listener keeps this bind's position; notifyItemChanged then rebinds that row, and
        // the rebind is what swaps the arrow drawable, since the click body only changes the
        // answer visibility.
        viewHolder.wrapperView.setOnClickListener {
            item.expanded = !item.expanded
            if (item.expanded) {
                viewHolder.answerView.visibility = View.VISIBLE
            } else {
                viewHolder.answerView.visibility = View.GONE
            }
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FaqItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return FaqViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class FaqViewHolder constructor(binding: FaqItemBinding) : RecyclerView.ViewHolder(binding.root) {

        val questionView: TextView = binding.tvQuestion
        val answerView: TextView = binding.tvAnswer
        val arrowView: ImageView = binding.ivArrow
        val wrapperView: LinearLayout = binding.wrapper

    }

}
