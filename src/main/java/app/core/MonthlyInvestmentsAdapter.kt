/*
 * Binds monthly parcels to rows showing the parcel number, the invested and target amounts, the
 * reference month and a progress bar. Rows whose status equals WAITING's type are clickable and
 * report the item to the listener, and all other rows get the completed look with no click
 * handling. setInvestments replaces the backing list but does not notify the adapter, so callers
 * must trigger a refresh themselves.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import java.math.BigDecimal

class MonthlyInvestmentsAdapter(
    private val context: Context,
    private val listener: OnInvestmentClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the most recently inflated row, because each ViewHolder keeps its own references
     * to its views.
     */
    private var binding: ItemEasyCarMonthlyInvestmentBinding? = null
    private val monthlyInvestments: ArrayList<EasyCarMonthParcel> = arrayListOf()

    fun setInvestments(investments: ArrayList<EasyCarMonthParcel>) {
        monthlyInvestments.clear()
        monthlyInvestments.addAll(investments)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as ViewHolder

        val item = monthlyInvestments[position]

        // For parcel 3 this yields "3 " followed by the localized parcel title.
        holder.title.text = item.parcel.toString() + " " + context.getString(R.string.easy_car_parcel_title)
        holder.investedValue.text = CurrencyFormatter.formatCurrency(item.investedValue)
        holder.investmentValue.text = "de " + CurrencyFormatter.formatCurrency(item.value)
        holder.investmentMonth.text = item.referenceMonth

        // Both branches set the listener, all three indicators and the background, so a recycled
        // holder never keeps the previous row's look.
        if (item.status == InvestmentStatus.WAITING.type) {
            holder.investmentWrapper.setOnClickListener { view -> onInvestmentClick(this, item, view) }
            holder.fullProgress.visibility = View.GONE
            holder.checkPayed.visibility = View.INVISIBLE
            holder.hollowCircle.visibility = View.VISIBLE
            holder.investmentWrapper.setBackgroundResource(R.drawable.easy_car_monthly_investment_background)
        } else {
            holder.investmentWrapper.setOnClickListener(null)
            // setOnClickListener makes the view clickable even when given null, so clickability
            // has to be turned off explicitly afterwards.
            holder.investmentWrapper.isClickable = false
            holder.fullProgress.visibility = View.VISIBLE
            holder.checkPayed.visibility = View.VISIBLE
            holder.hollowCircle.visibility = View.GONE
            holder.investmentWrapper.setBackgroundResource(R.drawable.easy_car_monthly_investment_shadow_list_item)
        }

        // The guard skips negative invested amounts and any value whose whole part is 0, such as
        // 0.5, which would otherwise divide by zero.
        if (item.investedValue >= BigDecimal.ZERO && item.value.toLong() != 0L) {
            // Percent is computed in integer maths with truncation, so 250.75 invested of 1000
            // gives 25075 / 1000 = 25.
            val progress = ((item.investedValue * BigDecimal(100)).toLong() / item.value.toLong()).toInt()
            holder.progressBar.progress = progress
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, position: Int): RecyclerView.ViewHolder {
        // A new binding is inflated for each holder, and the field is only a hand-off to the
        // constructor on the next line.
        binding = ItemEasyCarMonthlyInvestmentBinding.inflate(LayoutInflater.from(context), viewGroup, false)

        return ViewHolder(binding!!)
    }

    override fun getItemCount(): Int {
        return monthlyInvestments.size
    }

    /**
     * Forwards the row's item to the listener supplied at construction.
     */
    private fun onInvestmentClick(adapter: MonthlyInvestmentsAdapter, item: EasyCarMonthParcel, view: View) {
        adapter.listener.onInvestmentClick(item)
    }

    interface OnInvestmentClickListener {
        fun onInvestmentClick(item: EasyCarMonthParcel?)
    }

    /**
     * Caches the row's views once, so binding does not look them up again for each item.
     */
    inner class ViewHolder(binding: ItemEasyCarMonthlyInvestmentBinding) : RecyclerView.ViewHolder(binding.root) {
        val investmentWrapper: ConstraintLayout = binding.investmentWrapper
        val title: TextView = binding.title
        val checkPayed: ImageView = binding.checkPayed
        val investmentValue: TextView = binding.investmentValue
        val progressBar: ProgressBar = binding.progressBar
        val investedValue: TextView = binding.investedValue
        val hollowCircle: FrameLayout = binding.hollowCircle
        val investmentMonth: TextView = binding.investmentMonth
        val fullProgress: FrameLayout = binding.fullProgress
    }
}
