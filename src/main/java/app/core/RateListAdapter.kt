/*
 * Supplies a RecyclerView with rate and period rows from a list of StaggeredRatesResponse, showing
 * the first row in one layout and every later row in an alternate layout. getItemViewType marks
 * the first position as type 0 and every other position as type 1. onCreateViewHolder inflates the
 * binding for that type, and onBindViewHolder casts to the matching holder by position. Each bind
 * calls bindViews to attach the text views, then bind copies rate and period into them.
 */
package app.core

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class RateListAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = arrayListOf<StaggeredRatesResponse>()

    /**
     * Clears first and then copies, so the adapter keeps its own list and later edits to the
     * caller's list do not reach it.
     */
    fun replaceItems(items: ArrayList<StaggeredRatesResponse>) {
        this.items.clear()
        this.items.addAll(items)
    }

    /**
     * The cast here depends on position in the same way as getItemViewType, so the two must stay
     * in step.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        if (i== 0){
            val viewHolderCast = viewHolder as BaseRateViewHolder
            viewHolderCast.bindViews()
            viewHolderCast.bind(items[i])
        }else{
            val viewHolderCast = viewHolder as AltBaseRateViewHolder
            viewHolderCast.bindViews()
            viewHolderCast.bind(items[i])
        }
    }

    /**
     * Here i is the view type from getItemViewType, not a position.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return if (i== 0) {
            val binding = RateItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            RateViewHolder(binding);
        } else {
            val binding = RateAltItemBinding.inflate(LayoutInflater.from(context), viewGroup, false);
            AltRateViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * With three items the types are 0, 1, 1.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            0
        else
            1
    }

    companion object {

    }


    inner class RateViewHolder(binding: RateItemBinding) :
        BaseRateViewHolder(binding)

    inner class AltRateViewHolder(binding: RateAltItemBinding) :
        AltBaseRateViewHolder(binding)


    abstract inner class BaseRateViewHolder(val binding: RateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null until bindViews runs, and bind skips any view that is still null.
         */
        private var rateText: TextView? = null
        private var periodText: TextView? = null

        fun bind(listItem: StaggeredRatesResponse) {
            if (rateText != null) {
                rateText?.text = SpannableStringBuilder.valueOf(listItem.rate)
            }
            if (periodText != null) {
                periodText?.text = SpannableStringBuilder.valueOf(listItem.period)
            }
        }

        /**
         * Must run before bind, or bind writes nothing.
         */
        fun bindViews() {
            rateText = binding.textRate
            periodText = binding.textPeriod
        }
    }

    /**
     * Same behaviour as BaseRateViewHolder, over the alternate layout binding.
     */
    abstract inner class AltBaseRateViewHolder(val binding: RateAltItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var rateText: TextView? = null
        private var periodText: TextView? = null

        fun bind(listItem: StaggeredRatesResponse) {
            if (rateText != null) {
                rateText?.text = SpannableStringBuilder.valueOf(listItem.rate)
            }
            if (periodText != null) {
                periodText?.text = SpannableStringBuilder.valueOf(listItem.period)
            }
        }

        fun bindViews() {
            rateText = binding.textRate
            periodText = binding.textPeriod
        }
    }

}
