/*
 * Feeds a RecyclerView whose first row shows a redemption total and whose later rows each show one
 * RedeemableInvestment from items. getItemCount adds one for that header, getItemViewType marks
 * position 0 as type 0, onCreateViewHolder picks the holder by that type, and onBindViewHolder
 * maps each later position back to items with an offset of one. Callers set items and
 * totalRedeemValueAvailable directly, and nothing in this class calls a notify method when they
 * change.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView
import java.math.BigDecimal

class RedeemInvestmentAdapter(
    private val context: Context,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * Receives the tapped investment; bindInvestment wires each card's click to it.
     */
    interface OnItemClickListener {
        fun onItemClick(item: RedeemableInvestment)
    }

    /**
     * Backing list for rows from position 1 on, so row n shows items[n - 1].
     */
    var items = arrayListOf<RedeemableInvestment>()
    /**
     * Shown in the header only while items is non-empty.
     */
    var totalRedeemValueAvailable = BigDecimal.ZERO

    /**
     * Casts without a check, so it must only get a holder made for view type 1, which
     * onBindViewHolder ensures by handling TotalViewHolder separately.
     */
    private fun bindInvestment(holder: RecyclerView.ViewHolder, investment: RedeemableInvestment) {
        with(holder as InvestmentViewHolder) {
            // The listener is reset on every bind so a recycled card reports the investment it now
            // shows.
            cardRoot.setOnClickListener {
                itemClickListener.onItemClick(investment)
            }
            // Both branches set background, label and both text colours, so a recycled card keeps
            // nothing from its previous investment's liquidity state.
            if (investment.hasLiquidity) {
                cardRoot.background = ContextCompat
                    .getDrawable(context, R.drawable.card_blue)
                typeView.text = context.getString(R.string.tx_with_liquidity)
                typeView.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.investment_available_products_with_liquidity
                    )
                )
                balanceView.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.investment_available_products_with_liquidity
                    )
                )
            } else {
                cardRoot.background = ContextCompat
                    .getDrawable(context, R.drawable.card_purple)
                typeView.text = context.getString(R.string.tx_without_liquidity)
                typeView.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.investment_available_products_without_liquidity
                    )
                )
                balanceView.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.investment_available_products_without_liquidity
                    )
                )
            }
            typeView.text = investment.name
            balanceView.showBalance(investment.netValue, R.dimen.my_investments_balance_center_size)
        }
    }

    // The first row is the header with the total available for redemption
    private fun isTotalPosition(position: Int) = position == 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TotalViewHolder) {
            // itemCount is items.size + 1, so this holds only when at least one investment exists;
            // three items give 4 > 1.
            if (itemCount > 1) {
                holder.rootView.visibility = View.VISIBLE
                totalRedeemValueAvailable?.let {
                    holder.totalView.showBalance(
                        it,
                        R.dimen.home_balance_center
                    )
                }
            } else {
                // With no investments the header is hidden and its value reset to zero, so a
                // recycled header shows no stale total.
                holder.rootView.visibility = View.GONE
                holder.totalView.showBalance(BigDecimal.ZERO, R.dimen.home_balance_center)
            }
        } else {
            // The header takes position 0, so position 1 maps to items[0].
            bindInvestment(holder, items[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 comes only from position 0 in getItemViewType.
        return if (viewType == 0) {
            val holder = ItemRedeemTotalBinding
                .inflate(LayoutInflater.from(context), parent, false)
            TotalViewHolder(holder)
        } else {
            val holder = ItemRedeemInvestmentBinding
                .inflate(LayoutInflater.from(context), parent, false)
            InvestmentViewHolder(holder)
        }
    }

    override fun getItemCount(): Int {
        // Never below 1: an empty list still yields the header row, which onBindViewHolder then
        // hides.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isTotalPosition(position))
            0
        else 1
    }

    /**
     * Holds the header's total text and the root view whose visibility onBindViewHolder toggles.
     */
    class TotalViewHolder(item: ItemRedeemTotalBinding) : RecyclerView.ViewHolder(item.root) {
        var totalView: CustomMoneyTextView = item.tvTotalAvailable
        var rootView = item.viewRoot
    }

    class InvestmentViewHolder(view: ItemRedeemInvestmentBinding) : RecyclerView.ViewHolder(view.root) {
        val cardRoot = view.cardRoot
        val typeView = view.tvInvestmentType
        val balanceView: CustomMoneyTextView = view.tvCurrentBalance
    }
}
