/*
 * Shows a list of investment positions in a RecyclerView: one fixed header row with an icon, then
 * one expandable card per entry in items. getItemCount adds one row for the header,
 * getItemViewType gives the header type only at adapter position 0, and onBindViewHolder subtracts
 * one to reach the matching list entry. Each card's expanded flag is stored on its
 * InvestmentPosition, so toggling it and calling notifyItemChanged makes the rebind show or hide
 * the detail area. Clicks on the info icon and on the goal button are passed to the caller's
 * ItemActionListener.
 */
package app.core

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R
import com.allato.rci.rciinvestidor.databinding.ItemCdbBinding
import com.allato.rci.rciinvestidor.databinding.ItemMyInvestmentDetailBinding
import com.allato.rci.rciinvestidor.ui.custom.CustomMoneyTextView

/**
 * isBlue only picks which of two header icons is drawn; context is used for inflation and for
 * every drawable, color and string lookup.
 */
class MyInvestmentDetailAdapter(
    private val context: Context,
    private val isBlue: Boolean,
    private val callback: ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values returned by getItemViewType and read back in onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_CDB = 0
        private const val VIEW_TYPE_ITEM = 1
    }

    /**
     * Setting this property does not notify the adapter by itself. Adapter position = list index +
     * 1, so 3 items give 4 rows.
     */
    var items: List<InvestmentPosition> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_CDB) {
            val item = ItemCdbBinding.inflate(LayoutInflater.from(context), parent, false)
            CdbViewHolder(item)
        } else {
            val item = LayoutInflater.from(context).inflate(R.layout.view_my_investment_detail, parent, false)
            val detailBinding = ItemMyInvestmentDetailBinding.inflate(LayoutInflater.from(context), parent, false)
            DetailViewHolder(detailBinding)
        }
    }

    /**
     * The header row has no data of its own. Only its icon is set, from isBlue.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, arrayPosition: Int) {
        if (holder is CdbViewHolder) {
            if (isBlue) {
                holder.cdbIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cdb_azul))
            } else {
                holder.cdbIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cdb_roxo))
            }
        } else {
            // Position 0 is the CDB header, so items are shifted by one
            val position: Int = arrayPosition - 1
            // Example: adapter position 1 reads items[0], and position 3 reads items[2].
            val item = items[position]

            bindItem(holder, item)
            (holder as DetailViewHolder).topWrapper.setOnClickListener {
                // The adapter position is passed, not the list index, because notifyItemChanged in
                // onExpandClick counts the header row.
                onExpandClick(item, holder, arrayPosition, it)
            }

            // Goal Button click
            (holder as DetailViewHolder).goalButton.setOnClickListener {
                onItemActionClick(item, it)
            }
        }
    }

    /**
     * Expects a DetailViewHolder. The name, netValue, investmentValue, grossValue, percentual,
     * yield, iofValue, irValue and hasLiquidity fields must be non-null, or the !! operators throw
     * NullPointerException.
     */
    fun bindItem(holder: RecyclerView.ViewHolder, item: InvestmentPosition) {

        val h: DetailViewHolder = (holder as DetailViewHolder)
        h.liquidityType.text = item.name
        h.netValue.showBalance(item.netValue!!, R.dimen.home_balance_center)
        h.investmentDate.text = item.investmentDate
        h.dueDate.text = item.dueDate
        h.investedValue.text = CurrencyFormatter.formatCurrency(item.investmentValue!!)
        h.grossValue.text = CurrencyFormatter.formatCurrency(item.grossValue!!)
        h.profitability.text = item.percentual!!
        h.income.text = CurrencyFormatter.formatCurrency(item.yield!!)
        h.iof.text = CurrencyFormatter.formatCurrency(item.iofValue!!)
        h.ir.text = CurrencyFormatter.formatCurrency(item.irValue!!)

        // Visibility and arrow angle are set again from the model on every bind, so a recycled
        // view never keeps another card's expanded state.
        val isExpanded: Boolean = item.expanded

        if (isExpanded) {
            h.expansionArea.visibility = View.VISIBLE
        } else {
            h.expansionArea.visibility = View.GONE
        }
        rotateArrow(item.expanded, h.arrow)

        // Each branch below assigns this val exactly once. It is applied to the card in the last
        // step.
        val bgId: Int
        // Liquidity picks the net value color and the blue or purple card background.
        if (item.hasLiquidity!!) {
            h.netValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.investment_available_products_with_liquidity
                )
            )
            // Both branches attach the same listener. Whether the icon can be seen is decided
            // later by the staggered check.
            h.infoButton.setOnClickListener {
                onInvestmentDateClick(item, it)
            }
            bgId = R.drawable.card_blue

        } else {
            h.netValue.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.investment_available_products_without_liquidity
                )
            )
            h.infoButton.setOnClickListener {
                onInvestmentDateClick(item, it)
            }
            bgId = R.drawable.card_purple
        }

        // Staggered products are recognized by their name
        var isExplicated = false
        val name = item.name
        // The match ignores case, so a name such as "CDB Escalonado" counts as staggered. A null
        // name throws through the !!.
        isExplicated = name?.contains("escalonado", ignoreCase = true)!!

        if (isExplicated) {
            h.infoButton.visibility = View.VISIBLE
            h.profitabilityLabel.text = context.getString(R.string.staggered_profitability_title)
        } else {
            h.infoButton.visibility = View.GONE
            h.profitabilityLabel.text = context.getString(R.string.tx_tax)
        }

        // Without a goal, the card shows placeholder texts in the card_info color and the action
        // reads as "add". With a goal, it reads as "change".
        val goal: Goal? = item.goal

        if (goal == null) {
            h.goalName.text = context.getString(R.string.my_investment_detail_wihtout_goal)
            h.actionButtonTitle.text = context.getString(R.string.my_investments_goal_add)
            h.goalName.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.card_info
                )
            )

        } else {
            // The title is shown when it has text. If the title is null or empty, the category is
            // shown instead, and that category must not be null.
            if (goal.title.isNullOrEmpty()) {
                h.goalName.text = goal.category!!
            } else {
                h.goalName.text = goal.title!!
            }
            // goal.color must be a string that Color.parseColor accepts, such as "#1E88E5".
            // Otherwise it throws IllegalArgumentException.
            h.goalName.setTextColor(Color.parseColor(goal.color))
            h.actionButtonTitle.text = context.getString(R.string.my_investments_goal_change)
        }

        h.cardRoot.background = ContextCompat.getDrawable(context, bgId)
    }

    /**
     * A null investmentDate throws before the callback is reached.
     */
    private fun onInvestmentDateClick(item: InvestmentPosition, it: View) {
        callback.onInvestmentDateClick(item.investmentDate!!)
    }

    /**
     * The flag on the model is flipped first, so the rebind started by notifyItemChanged reads the
     * new state. The arrow animates at once, and the rebind calls rotateArrow again with the same
     * target, so the final angle is the same.
     */
    private fun onExpandClick(item: InvestmentPosition, holder: RecyclerView.ViewHolder, position: Int, it: View) {

        var isExpanded = item.expanded
        item.expanded = !isExpanded
        isExpanded = !isExpanded
        rotateArrow(isExpanded, (holder as DetailViewHolder).arrow)
        notifyItemChanged(position)
    }

    private fun onItemActionClick(item: InvestmentPosition, it: View) {
        callback.onItemActionClick(item)
    }

    /**
     * Expanded points the arrow at -180 degrees, collapsed at 0. The animation starts from the
     * current rotation, so a second call with the same target leaves the arrow where it is.
     */
    fun rotateArrow(
        isExpanded: Boolean,
        arrow: ImageView
    ) {

        if (isExpanded) {
            arrow.animate().rotation(-180f).start()
        } else {
            arrow.animate().rotation(0f).start()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) {
            VIEW_TYPE_CDB
        } else {
            VIEW_TYPE_ITEM
        }
    }

    /**
     * Only adapter position 0 is the header, so the list must never have a second header.
     */
    fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    /**
     * The extra row is the header. With an empty list, only the header is shown.
     */
    override fun getItemCount(): Int {
        return items.size + 1
    }

    /**
     * Implemented by the owner of the adapter. It receives the raw investment date string, or the
     * whole position when the goal button is tapped.
     */
    interface ItemActionListener {
        fun onInvestmentDateClick(investmentDate: String)
        fun onItemActionClick(item: InvestmentPosition)
    }

    class CdbViewHolder(item: ItemCdbBinding) : RecyclerView.ViewHolder(item.root) {
        var cdbIcon: ImageView = item.ivCdb
    }

    /**
     * Looks up the binding's views once per holder, so each bind only writes values into fields
     * that are already resolved.
     */
    class DetailViewHolder(itemView: ItemMyInvestmentDetailBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val expansionArea: LinearLayout
        val liquidityType: TextView
        val netValue: CustomMoneyTextView
        val investmentDate: TextView
        val dueDate: TextView
        val profitability: TextView
        val investedValue: TextView
        val grossValue: TextView
        val income: TextView
        val iof: TextView
        val ir: TextView
        val arrow: ImageView
        val cardRoot: ConstraintLayout
        val topWrapper: LinearLayout
        val netBalanceLabel: TextView
        val profitabilityLabel: TextView
        val infoButton: ImageView
        val goalButton: LinearLayout
        val goalName: TextView
        val actionButtonTitle: TextView

        init {
            expansionArea = itemView.llExpansionAreaWrapper
            liquidityType = itemView.tvLiquidityType
            netValue = itemView.tvNetValue
            investmentDate = itemView.tvInvestmentDate
            dueDate = itemView.tvInvestmentDueDate
            profitability = itemView.tvProfitability
            investedValue = itemView.tvInvestedValue
            grossValue = itemView.tvGrossBalance
            income = itemView.tvIncome
            iof = itemView.tvIof
            ir = itemView.tvIr
            arrow = itemView.ivArrow
            cardRoot = itemView.cardRoot
            topWrapper = itemView.llTopWrapper
            netBalanceLabel = itemView.netBalanceLabel
            profitabilityLabel = itemView.tvProfitabilityLabel
            infoButton = itemView.infoButton
            goalButton = itemView.goalButton
            goalName = itemView.goalName
            actionButtonTitle = itemView.actionButtonTitle
        }
    }
}
