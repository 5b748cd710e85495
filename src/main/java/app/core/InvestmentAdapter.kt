/*
 * Lists investment products in a RecyclerView, with one header row before them. Position 0 always
 * gets the header type and a CdbViewHolder. Every other position uses ProductViewHolder or
 * DeadlineViewHolder, and useProductLayout, fixed at construction, chooses between them. The same
 * flag also sets the header's look. Item rows read items shifted by one, and card taps pass the
 * bound product to the ItemClickListener.
 */
package app.core

import androidx.core.content.ContextCompat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

class InvestmentAdapter(
    private val context: Context,
    private val clickListener: ItemClickListener,
    private val useProductLayout: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this property does not redraw anything by itself. The header row still shows when
     * the list is empty.
     */
    var items: ArrayList<InvestmentProduct> = arrayListOf()

    /**
     * The view type decides only whether a row is the header. For item rows, useProductLayout
     * picks the layout, so every item row uses the same one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER_VIEW_TYPE) {
            val binding = ItemInvestmentHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
            CdbViewHolder(binding)
        } else if (useProductLayout) {
            val binding = ItemInvestmentProductBinding.inflate(LayoutInflater.from(context), parent, false)
            ProductViewHolder(binding)
        } else {
            val binding = ItemInvestmentDeadlineBinding.inflate(LayoutInflater.from(context), parent, false)
            DeadlineViewHolder(binding)
        }

    private fun isHeaderPosition(position: Int): Boolean {
        return position == 0
    }

    // One extra row for the header
    override fun getItemCount(): Int {
        // With 3 items this returns 4: position 0 is the header, and positions 1 to 3 map to items
        // 0 to 2.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isHeaderPosition(position)) HEADER_VIEW_TYPE else ITEM_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                // One is subtracted because of the header, so position 1 binds items[0].
                val product = items[position - 1]
                holder.bind(product, clickListener)
            }
            is DeadlineViewHolder -> {
                val product = items[position - 1]
                holder.bind(product, clickListener)
            }
            is CdbViewHolder -> {
                // useProductLayout is passed as hasLiquidity. The product layout is therefore
                // paired with the with-liquidity header, and the deadline layout with the
                // without-liquidity one.
                holder.bind(context, useProductLayout)
            }
        }
    }

    class CdbViewHolder(
        binding: ItemInvestmentHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val icon = binding.ivCdb
        private val title = binding.tvInvestmentTitle

        fun bind(context: Context, hasLiquidity: Boolean) {
            // false selects the without-liquidity icon, text and color, and true selects the
            // with-liquidity set.
            if (!hasLiquidity) {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cdb_roxo))
                title.text = context.getString(R.string.tx_without_liquidity)
                title.setTextColor(ContextCompat.getColor(context, R.color.product_without_liquidity))
            } else {
                icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_cdb_azul))
                title.text = context.getString(R.string.tx_with_liquidity)
                title.setTextColor(ContextCompat.getColor(context, R.color.product_with_liquidity))
            }
        }

    }


    class DeadlineViewHolder(
            binding: ItemInvestmentDeadlineBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val name = binding.name
        private val deadline = binding.tvDeadline
        private val profitability = binding.tvProfitability

        private val ir = binding.tvIr

        private val cardWrapper = binding.cardWrapper

        private val specialRates = binding.specialRates

        private fun onCardClick(
            clickListener: ItemClickListener,
            item: InvestmentProduct,
            view: View
        ) {
            clickListener.onItemClick(item)
        }

        fun bind(item: InvestmentProduct, clickListener: ItemClickListener) {

            // The listener is replaced on each bind, so a recycled holder reports the product it
            // shows now and not an earlier one.
            cardWrapper.setOnClickListener {
                onCardClick(
                    clickListener,
                    item,
                    it
                )
            }
            name.text = item.name
            deadline.text = item.deadlineText
            profitability.text = item.percentage
            ir.text = item.taxIr

            if (item.hasAgreement) {
                specialRates.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the badge's space, so rows with and without an
                // agreement keep the same layout.
                specialRates.visibility = View.INVISIBLE
            }
        }
    }

    class ProductViewHolder(
        binding: ItemInvestmentProductBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private val productName = binding.productName
        private val profitability = binding.profitability
        private val ir = binding.ir
        private val cardWrapper = binding.cardWrapper
        private val specialRatesBadge = binding.specialRates

        private fun onCardClick(
            clickListener: ItemClickListener,
            item: InvestmentProduct,
            view: View
        ) {
            clickListener.onItemClick(item)
        }

        fun bind(item: InvestmentProduct, clickListener: ItemClickListener) {

            productName.text = item.name
            profitability.text = item.percentage
            ir.text = item.taxIr

            // As in DeadlineViewHolder, the lambda captures this bind's item, so rebinding updates
            // which product a tap reports.
            cardWrapper.setOnClickListener {
                onCardClick(
                    clickListener,
                    item,
                    it
                )
            }

            if (item.hasAgreement) {
                specialRatesBadge.visibility = View.VISIBLE
            } else {
                specialRatesBadge.visibility = View.INVISIBLE
            }
        }
    }


    /**
     * Receives the product whose card was tapped. The adapter hands the same listener to every
     * item row.
     */
    interface ItemClickListener {
        fun onItemClick(item: InvestmentProduct)
    }

    companion object {
        /**
         * Only position 0 gets this type, and every other position gets ITEM_VIEW_TYPE.
         */
        private const val HEADER_VIEW_TYPE = 0
        private const val ITEM_VIEW_TYPE = 1
    }
}
