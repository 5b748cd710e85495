/*
 * Shows a recycler list whose first row is a summary header of consolidated totals and whose other
 * rows are cards for single investments. The header reads the object passed to
 * setConsolidatedInvestments, and the cards read the list passed to setInvestments. A tap on a
 * card is forwarded to the click listener. Adapter positions are shifted by one, so position 0 is
 * the header and the list starts at position 1.
 */
package app.core

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView

internal class InvestmentsAdapter(private val context: Context,
                                  private val clickListener: InvestmentClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var investments: List<ConsolidatedInvestment> = emptyList()
    /**
     * Totals for the header; while null, the header binds nothing and its views keep whatever they
     * showed.
     */
    private var consolidatedInvestments: ConsolidatedInvestment? = null

    /**
     * One extra row for the header: three investments give four rows, and an empty list still
     * gives the header row.
     */
    override fun getItemCount() = investments.size + 1

    override fun getItemViewType(position: Int) = if (isHeaderPosition(position)) HEADER_TYPE else DEFAULT_TYPE

    fun isHeaderPosition(position: Int) = position == 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == HEADER_TYPE) {
            val binding = InvestmentsHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            SummaryViewHolder(binding)
        } else {
            val binding = InvestmentItemBinding.inflate(LayoutInflater.from(context), parent, false)
            InvestmentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 0 got HEADER_TYPE from getItemViewType, so its holder was built as
        // SummaryViewHolder and the cast holds.
        if (position <= 0) {
            val summaryViewHolder = holder as SummaryViewHolder
            consolidatedInvestments?.let {
                summaryViewHolder.allInvestedTotal.showBalance(it.netValue, R.dimen.my_investments_balance_center_size)
                summaryViewHolder.investedValue.text = CurrencyFormatter.formatCurrency(it.applicationValue)
                summaryViewHolder.allGrossBalance.text = CurrencyFormatter.formatCurrency(it.grossValue)
            }
            return
        }
        // Card rows map back to the list with an offset of one, so position 2 reads
        // investments[1].
        val consolidatedInvestment = investments[position - 1]
        val viewHolder = holder as InvestmentViewHolder
        // The listener is set again on every bind, so a recycled card reports the investment it
        // now shows.
        viewHolder.cardRoot.setOnClickListener { view: View -> onInvestmentClicked(consolidatedInvestment, view) }
        // Both branches set the background, label and both colours, because a recycled holder may
        // still carry the styling of another investment.
        if (consolidatedInvestment.hasLiquidity) {
            viewHolder.cardRoot.background = ContextCompat.getDrawable(context, R.drawable.card_blue)
            viewHolder.investmentType.text = context.getString(R.string.tx_with_liquidity)
            viewHolder.investmentType.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_with_liquidity))
            viewHolder.currentBalance.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_with_liquidity))
        } else {
            viewHolder.cardRoot.background = ContextCompat.getDrawable(context, R.drawable.card_purple)
            viewHolder.investmentType.text = context.getString(R.string.tx_without_liquidity_r)
            viewHolder.investmentType.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_without_liquidity))
            viewHolder.currentBalance.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_without_liquidity))
        }
        viewHolder.investedValue.text = CurrencyFormatter.formatCurrency(consolidatedInvestment.applicationValue)
        viewHolder.grossBalance.text = CurrencyFormatter.formatCurrency(consolidatedInvestment.grossValue)
        viewHolder.currentBalance.showBalance(consolidatedInvestment.netValue, R.dimen.my_investments_balance_center_size)
    }

    fun setConsolidatedInvestments(allInvestments: ConsolidatedInvestment) {
        consolidatedInvestments = allInvestments
        // Redraws every row, including the cards built from the current investments list.
        notifyDataSetChanged()
    }

    fun setInvestments(investments: List<ConsolidatedInvestment>) {
        // Stores the list without notifying; the rows redraw when setConsolidatedInvestments calls
        // notifyDataSetChanged.
        this.investments = investments
    }

    /**
     * Only the investment reaches the listener; the clicked view is not passed on.
     */
    private fun onInvestmentClicked(investment: ConsolidatedInvestment, view: View) {
        clickListener.onInvestmentClick(investment)
    }

    interface InvestmentClickListener {
        fun onInvestmentClick(item: ConsolidatedInvestment)
    }

    internal class SummaryViewHolder(binding: InvestmentsHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        val allInvestedTotal: CustomMoneyTextView = binding.tvAllInvestedTotal

        val investedValue: TextView = binding.investedValue

        val allGrossBalance: TextView = binding.tvAllGrossBalance
    }

    internal class InvestmentViewHolder(binding: InvestmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val cardRoot: ConstraintLayout = binding.cardRoot
        val investmentType: TextView = binding.tvInvestmentType
        val currentBalance: CustomMoneyTextView = binding.tvCurrentBalance
        val investedValue: TextView = binding.tvInvestedValue
        val grossBalance: TextView = binding.tvGrossBalance
    }

    companion object {
        /**
         * View type ids shared by getItemViewType and onCreateViewHolder; they only need to
         * differ.
         */
        private const val HEADER_TYPE = 0
        private const val DEFAULT_TYPE = 1
    }
}
