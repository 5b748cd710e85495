/*
 * Shows investment products in a RecyclerView. onCreateViewHolder builds one generated binding per
 * row, and onBindViewHolder copies a product's deadline, percentage and tax text into that row's
 * cached views. The product's liquidity flag chooses the name text and colour, and a tap on the
 * card passes that product to the click listener. The public items list is read on every count and
 * bind.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.allato.rci.rciinvestidor.R

/**
 * The context supplies the inflater, strings and colours, and clickListener receives the product
 * of whichever row is tapped.
 */
class PromotionProductAdapter(private val context: Context, private val clickListener: OnProductClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemCount and onBindViewHolder read this list directly, and positions index into it.
     * Assigning a new list sends no change notification from the adapter itself.
     */
    var items: ArrayList<InvestmentProduct> = arrayListOf()

    interface OnProductClickListener {
        fun onProductSelected(product: InvestmentProduct)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.view_promotion_product_item_list, parent, false)
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = PromotionProductItemBinding.inflate(layoutInflater,parent,false)
        return PromotionProductViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(!items.isEmpty()) {
            val product = items[position]
            // The cast holds because onCreateViewHolder returns only PromotionProductViewHolder.
            val productHolder: PromotionProductViewHolder = holder as PromotionProductViewHolder
            productHolder.deadlineView.text = product.deadlineText
            productHolder.profitabilityView.text = product.percentage
            productHolder.irView.text = product.taxIr
            // The lambda captures this product, so when a holder is recycled its click target is
            // replaced on the next bind.
            productHolder.cardWrapper.setOnClickListener { clickListener.onProductSelected(product) }
            val productWithLiquidity: Boolean = product.hasLiquidity
            // Both branches set the name text and all four text colours, so a recycled row never
            // keeps the previous product's name or colours.
            if (productWithLiquidity) {
                productHolder.productNameView.text =
                    context.getString(R.string.promotion_product_with_liquidity)
                productHolder.productNameView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_with_liquidity))
                productHolder.deadlineView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_with_liquidity))
                productHolder.profitabilityView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_with_liquidity))
                productHolder.irView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_with_liquidity))
            } else {
                productHolder.productNameView.text =
                    context.getString(R.string.promotion_product_without_liquidity)
                productHolder.productNameView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_without_liquidity))
                productHolder.deadlineView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_without_liquidity))
                productHolder.profitabilityView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_without_liquidity))
                productHolder.irView.setTextColor(ContextCompat.getColor(context, R.color.investment_available_products_without_liquidity))
            }
        }
    }

    /**
     * Looks the row's views up once per holder, so binding reuses these fields instead of
     * searching again.
     */
    class PromotionProductViewHolder(binding: PromotionProductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val deadlineView: TextView = binding.tvDeadline
        val profitabilityView: TextView = binding.tvProfitability
        val irView: TextView = binding.tvIr
        val cardWrapper: FrameLayout = binding.cardWrapper
        val specialRatesView: ImageView = binding.specialRates
        val productNameView: TextView = binding.productName
    }
}
